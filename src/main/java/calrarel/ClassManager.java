/*
 * Maps a short string key to one class and runs a static hook on that class. reinitClass calls the
 * class's staticClinitSuperClone, and cleanClass calls its staticSuperCleaningRoutine. Each method
 * is a single if-else chain of exact String.equals tests, so the first matching key wins and the
 * rest are skipped. Both chains list the same keys, each bound to the same class, so a key that
 * reinitialises a class also cleans that same class. Many keys equal the target's simple name but
 * several do not, so callers must pass the key rather than the class name.
 */
package calrarel;

import jimm.Jimm;

import unnamed.Browser;
import unnamed.Code;
import unnamed.AppSettings;
import unnamed.a;
import unnamed.BaseItem;
import unnamed.SyncTask;
import unnamed.ProfileEditor;
import unnamed.ad;
import unnamed.ae;
import unnamed.af;
import unnamed.ag;
import unnamed.ah;
import unnamed.ai;
import unnamed.aj;
import unnamed.al;
import unnamed.am;
import unnamed.an;
import unnamed.ao;
import unnamed.ap;
import unnamed.aq;
import unnamed.ar;
import unnamed.as;
import unnamed.at;
import unnamed.au;
import unnamed.av;
import unnamed.aw;
import unnamed.ax;
import unnamed.ay;
import unnamed.az;
import unnamed.ba;
import unnamed.bb;
import unnamed.bd;
import unnamed.be;
import unnamed.bg;
import unnamed.bh;
import unnamed.bi;
import unnamed.bk;
import unnamed.bm;
import unnamed.bn;
import unnamed.bo;
import unnamed.bp;
import unnamed.bq;
import unnamed.br;
import unnamed.bs;
import unnamed.bt;
import unnamed.bu;
import unnamed.bw;
import unnamed.bx;
import unnamed.bz;
import unnamed.c;
import unnamed.ca;
import unnamed.cb;
import unnamed.cc;
import unnamed.cd;
import unnamed.RichTextField;
import unnamed.cf;
import unnamed.BaseOption;
import unnamed.TextRecord;
import unnamed.ci;
import unnamed.cj;
import unnamed.ck;
import unnamed.cl;
import unnamed.co;
import unnamed.cp;
import unnamed.cq;
import unnamed.cr;
import unnamed.ct;
import unnamed.cu;
import unnamed.cv;
import unnamed.cw;
import unnamed.cy;
import unnamed.cz;
import unnamed.d;
import unnamed.da;
import unnamed.dc;
import unnamed.dd;
import unnamed.de;
import unnamed.df;
import unnamed.dh;
import unnamed.dj;
import unnamed.dk;
import unnamed.dm;
import unnamed.do_;
import unnamed.dp;
import unnamed.dq;
import unnamed.dr;
import unnamed.ds;
import unnamed.dt;
import unnamed.du;
import unnamed.dv;
import unnamed.ec;
import unnamed.ed;
import unnamed.ef;
import unnamed.eg;
import unnamed.eh;
import unnamed.ei;
import unnamed.ej;
import unnamed.ek;
import unnamed.el;
import unnamed.em;
import unnamed.en;
import unnamed.en$1;
import unnamed.en$2;
import unnamed.en$3;
import unnamed.en$4;
import unnamed.en$5;
import unnamed.en$6;
import unnamed.eo;
import unnamed.ep;
import unnamed.eq;
import unnamed.er;
import unnamed.es;
import unnamed.et;
import unnamed.eu;
import unnamed.ev;
import unnamed.ev$1;
import unnamed.ew;
import unnamed.MainCanvas;
import unnamed.DualImageSprite;
import unnamed.ez;
import unnamed.fa;
import unnamed.fb;
import unnamed.fc;
import unnamed.fd;
import unnamed.fe;
import unnamed.ff;
import unnamed.fg;
import unnamed.fh;
import unnamed.fi;
import unnamed.WmaMetadataReader;
import unnamed.FileSystemBrowser;
import unnamed.MediaFileInfo;
import unnamed.ExposedByteArrayStream;
import unnamed.fn;
import unnamed.fo;
import unnamed.fp;
import unnamed.fq;
import unnamed.fr;
import unnamed.JpegDecoder;
import unnamed.ft;
import unnamed.fu;
import unnamed.fu$1;
import unnamed.fv;
import unnamed.g;
import unnamed.h;
import unnamed.j;
import unnamed.k;
import unnamed.l;
import unnamed.m;
import unnamed.n;
import unnamed.o;
import unnamed.p;
import unnamed.q;
import unnamed.r;
import unnamed.s;
import unnamed.t;
import unnamed.u;
import unnamed.v;
import unnamed.w;
import unnamed.x;
import unnamed.y;
import unnamed.z;

/*
 * Dispatches static re-initialisation and static cleanup to a class given by its name.
 */

public abstract class ClassManager  {

	/**
	 * Tests classToReinit against each key from the top, calls staticClinitSuperClone on the class
	 * bound to the first equal key, and then returns. An unknown key matches no branch, and
	 * neither does a key with different case such as "Ev" or the empty string; in those cases the
	 * call does nothing and reports no error. Example: "ee" is compared with "a", "aa", "ab" and
	 * onward until it reaches its own branch, which runs ev$1 rather than ev.
	 */
	public static void reinitClass(String classToReinit) {

		// The argument is the receiver of every equals call here. A null argument therefore throws
		// NullPointerException on this first test, before any class hook runs. Matching is exact
		// content comparison, so a key built at run time matches the same way a literal would.
		if(classToReinit.equals("a")) {
			a.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("aa")) {
			// The key "aa" runs BaseItem's hook; there is no class named aa in this chain. In the
			// same way, "ab" goes to SyncTask and "ac" goes to ProfileEditor, so these three keys
			// are not class names.
			BaseItem.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ab")) {
			SyncTask.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ac")) {
			ProfileEditor.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ad")) {
			// From here through "dt", most keys equal their class's simple name. Letters that are
			// skipped have no branch, such as "ak" between "aj" and "al", "bc" between "bb" and
			// "bd", or "dg" between "df" and "dh". Passing any of these falls through every test
			// and does nothing.
			ad.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ae")) {
			ae.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("af")) {
			af.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ag")) {
			ag.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ah")) {
			ah.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ai")) {
			ai.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("aj")) {
			aj.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("al")) {
			al.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("am")) {
			am.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("an")) {
			an.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ao")) {
			ao.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ap")) {
			ap.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("aq")) {
			aq.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ar")) {
			ar.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("as")) {
			as.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("at")) {
			at.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("au")) {
			au.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("av")) {
			av.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("aw")) {
			aw.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ax")) {
			ax.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ay")) {
			ay.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("az")) {
			az.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ba")) {
			ba.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bb")) {
			bb.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bd")) {
			// Keys "bd" and "be" follow "bb" directly. The order only sets how many comparisons a
			// lookup makes before it finds its key; it never changes which class is chosen,
			// because each key appears once in the chain.
			bd.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("be")) {
			be.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bg")) {
			bg.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bh")) {
			bh.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bi")) {
			bi.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bk")) {
			bk.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bm")) {
			bm.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bn")) {
			bn.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bo")) {
			bo.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bp")) {
			bp.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bq")) {
			bq.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("br")) {
			br.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bs")) {
			bs.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bt")) {
			bt.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bu")) {
			bu.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bw")) {
			bw.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bx")) {
			bx.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("bz")) {
			bz.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("c")) {
			// The single-letter key "c" sits among two-letter keys. equals matches only the whole
			// string, so "c" never catches "ca", "cb" and the like by prefix. Each of those longer
			// keys still reaches its own branch.
			c.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ca")) {
			ca.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cb")) {
			cb.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cc")) {
			cc.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cd")) {
			cd.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ce")) {
			// Key "ce" runs RichTextField's hook. Likewise "cg" and "ch" just below go to
			// BaseOption and TextRecord, not to classes named after those keys.
			RichTextField.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cf")) {
			cf.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cg")) {
			BaseOption.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ch")) {
			TextRecord.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ci")) {
			ci.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cj")) {
			cj.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ck")) {
			ck.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cl")) {
			cl.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("co")) {
			co.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cp")) {
			cp.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cq")) {
			cq.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cr")) {
			cr.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ct")) {
			ct.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cu")) {
			cu.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cv")) {
			cv.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cw")) {
			cw.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cy")) {
			cy.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("cz")) {
			cz.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("d")) {
			d.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("da")) {
			da.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dc")) {
			dc.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dd")) {
			dd.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("de")) {
			de.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("df")) {
			df.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dh")) {
			dh.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dj")) {
			dj.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dk")) {
			dk.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dm")) {
			dm.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("do")) {
			// Callers pass "do", but the class called is do_. "do" is a reserved word in Java and
			// cannot be used as a class name, so the key and the class differ only by the trailing
			// underscore.
			do_.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dp")) {
			dp.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dq")) {
			dq.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dr")) {
			dr.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ds")) {
			ds.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dt")) {
			dt.staticClinitSuperClone();
		}
		else

////////'g' start
		if(classToReinit.equals("g")) {
			// The single-letter keys "g" through "z" begin here, with "jimm.Jimm" placed among
			// them. A single-letter key matches only that exact one-character string.
			g.staticClinitSuperClone();
		}
		else

////////'h' start
		if(classToReinit.equals("h")) {
			h.staticClinitSuperClone();
		}
		else
////////'j' start
		if(classToReinit.equals("j")) {
			j.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("jimm.Jimm")) {
			// This key is the package-qualified "jimm.Jimm", unlike the bare keys around it.
			// Passing just "Jimm" matches no branch and leaves the class untouched.
			Jimm.staticClinitSuperClone();
		}
		else
////////'k' start
		if(classToReinit.equals("k")) {
			k.staticClinitSuperClone();
		}
		else
////////'l' start
		if(classToReinit.equals("l")) {
			l.staticClinitSuperClone();
		}
		else
////////'m' start
		if(classToReinit.equals("m")) {
			m.staticClinitSuperClone();
		}
		else
////////'n' start
		if(classToReinit.equals("n")) {
			n.staticClinitSuperClone();
		}
		else
////////'o' start
		if(classToReinit.equals("o")) {
			o.staticClinitSuperClone();
		}
		else
////////'p' start
		if(classToReinit.equals("p")) {
			p.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("q")) {
			// Keys "i" and "q" are handled differently. "q" has a branch of its own, while "i" has
			// none and falls through to the end without any effect.
			q.staticClinitSuperClone();
		}
		else
////////'r' start
		if(classToReinit.equals("r")) {
			r.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("s")) {
			s.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("t")) {
			t.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("u")) {
			u.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("v")) {
			v.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("w")) {
			w.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("x")) {
			x.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("y")) {
			y.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("z")) {
			z.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("KDPlayer")) {
			// Key "KDPlayer" runs AppSettings's hook. It is the only key here in that form, so a
			// caller wanting AppSettings must pass exactly "KDPlayer".
			AppSettings.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("du")) {
			// After "z", the chain goes back to "du" and "dv", so the keys are not in sorted
			// order. A lookup for "du" first compares against every single-letter key and
			// "KDPlayer" before reaching this branch.
			du.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dv")) {
			dv.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dw")) {
			// Keys "dw" through "eb" are bound in sequence to the classes en$1 through en$6. For
			// example, "dz" runs en$4 and "eb" runs en$6. None of these keys names its target.
			en$1.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dx")) {
			en$2.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dy")) {
			en$3.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("dz")) {
			en$4.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ea")) {
			en$5.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("eb")) {
			en$6.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ec")) {
			ec.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ed")) {
			ed.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ee")) {
			// Key "ee" runs ev$1. The key "ev" further down runs ev itself, so the two keys reach
			// different classes even though they share a prefix in their targets.
			ev$1.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ef")) {
			ef.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("eg")) {
			eg.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("eh")) {
			eh.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ei")) {
			ei.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ej")) {
			ej.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ek")) {
			ek.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("el")) {
			el.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("em")) {
			em.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("en")) {
			// Key "en" calls only en's own hook. The hooks of en$1 to en$6 are reached solely
			// through keys "dw" to "eb" above.
			en.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("eo")) {
			eo.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ep")) {
			ep.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("eq")) {
			eq.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("er")) {
			er.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("es")) {
			es.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("et")) {
			et.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("eu")) {
			eu.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ev")) {
			ev.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ew")) {
			ew.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ex")) {
			// Keys "ex" and "ey" go to MainCanvas and DualImageSprite, again without a class named
			// after the key.
			MainCanvas.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ey")) {
			DualImageSprite.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ez")) {
			ez.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fa")) {
			fa.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fb")) {
			fb.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fc")) {
			fc.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fd")) {
			fd.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fe")) {
			fe.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ff")) {
			ff.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fg")) {
			fg.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fh")) {
			fh.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fi")) {
			fi.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fj")) {
			// Keys "fj" through "fm" go in order to WmaMetadataReader, FileSystemBrowser,
			// MediaFileInfo and ExposedByteArrayStream.
			WmaMetadataReader.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fk")) {
			FileSystemBrowser.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fl")) {
			MediaFileInfo.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fm")) {
			ExposedByteArrayStream.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("Browser")) {
			// "Browser" and "Code" are keyed by their own class names and sit among the two-letter
			// "f" keys. Where they sit changes only how many comparisons a lookup costs.
			Browser.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fn")) {
			fn.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("Code")) {
			Code.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fo")) {
			fo.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fp")) {
			fp.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fq")) {
			fq.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fr")) {
			fr.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fs")) {
			// Key "fs" runs JpegDecoder's hook, not a class named fs.
			JpegDecoder.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("ft")) {
			ft.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fu")) {
			fu.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fv")) {
			fv.staticClinitSuperClone();
		}
		else
		if(classToReinit.equals("fw")) {
			// This is the last branch: "fw" runs fu$1, while "fu" above runs fu. There is no final
			// else, so a key that matches nothing leaves the method quietly. Any key reaching this
			// test has already been compared with every earlier key.
			fu$1.staticClinitSuperClone();
		}
	}

	/**
	 * Uses the same dispatch as reinitClass but calls staticSuperCleaningRoutine, and keys and
	 * bindings match reinitClass branch for branch. When adding a class, import it and add the
	 * same key to both chains; otherwise one of its two hooks cannot be reached through this
	 * dispatcher. Example: cleanClass("KDPlayer") fails every earlier test and then cleans
	 * AppSettings.
	 */
	public static void cleanClass(String classToCleanUp) {

		// As in reinitClass, the argument is the receiver of equals. A null argument throws
		// NullPointerException here, and an unknown key falls through every branch without effect.
		if(classToCleanUp.equals("a")) {
			a.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("aa")) {
			// Keys "aa", "ab" and "ac" clean BaseItem, SyncTask and ProfileEditor. These are the
			// same classes reinitClass reaches with those keys.
			BaseItem.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ab")) {
			SyncTask.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ac")) {
			ProfileEditor.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ad")) {
			ad.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ae")) {
			ae.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("af")) {
			af.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ag")) {
			ag.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ah")) {
			ah.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ai")) {
			ai.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("aj")) {
			aj.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("al")) {
			al.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("am")) {
			am.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("an")) {
			an.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ao")) {
			ao.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ap")) {
			ap.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("aq")) {
			aq.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ar")) {
			ar.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("as")) {
			as.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("at")) {
			at.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("au")) {
			au.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("av")) {
			av.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("aw")) {
			aw.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ax")) {
			ax.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ay")) {
			ay.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("az")) {
			az.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ba")) {
			ba.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bb")) {
			bb.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bd")) {
			bd.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("be")) {
			be.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bg")) {
			bg.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bh")) {
			bh.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bi")) {
			bi.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bk")) {
			bk.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bm")) {
			bm.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bn")) {
			bn.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bo")) {
			bo.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bp")) {
			bp.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bq")) {
			bq.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("br")) {
			br.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bs")) {
			bs.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bt")) {
			bt.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bu")) {
			bu.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bw")) {
			bw.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bx")) {
			bx.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("bz")) {
			bz.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("c")) {
			c.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ca")) {
			ca.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cb")) {
			cb.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cc")) {
			cc.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cd")) {
			cd.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ce")) {
			// Keys "ce", "cg" and "ch" clean RichTextField, BaseOption and TextRecord, keeping the
			// same bindings as reinitClass.
			RichTextField.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cf")) {
			cf.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cg")) {
			BaseOption.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ch")) {
			TextRecord.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ci")) {
			ci.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cj")) {
			cj.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ck")) {
			ck.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cl")) {
			cl.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("co")) {
			co.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cp")) {
			cp.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cq")) {
			cq.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cr")) {
			cr.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ct")) {
			ct.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cu")) {
			cu.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cv")) {
			cv.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cw")) {
			cw.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cy")) {
			cy.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("cz")) {
			cz.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("d")) {
			d.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("da")) {
			da.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dc")) {
			dc.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dd")) {
			dd.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("de")) {
			de.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("df")) {
			df.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dh")) {
			dh.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dj")) {
			dj.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dk")) {
			dk.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dm")) {
			dm.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("do")) {
			// The key "do" cleans the class do_, since "do" is a reserved word and cannot name a
			// class.
			do_.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dp")) {
			dp.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dq")) {
			dq.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dr")) {
			dr.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ds")) {
			ds.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dt")) {
			dt.staticSuperCleaningRoutine();
		}
		else

////////'g' start
		if(classToCleanUp.equals("g")) {
			// This starts the single-letter keys. Each matches only its exact one-character
			// string, never a longer key that begins with it.
			g.staticSuperCleaningRoutine();
		}
		else

////////'h' start
		if(classToCleanUp.equals("h")) {
			h.staticSuperCleaningRoutine();
		}
		else
////////'j' start
		if(classToCleanUp.equals("j")) {
			j.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("jimm.Jimm")) {
			// Cleaning Jimm needs the full key "jimm.Jimm"; the bare "Jimm" has no branch.
			Jimm.staticSuperCleaningRoutine();
		}
		else
////////'k' start
		if(classToCleanUp.equals("k")) {
			k.staticSuperCleaningRoutine();
		}
		else
////////'l' start
		if(classToCleanUp.equals("l")) {
			l.staticSuperCleaningRoutine();
		}
		else
////////'m' start
		if(classToCleanUp.equals("m")) {
			m.staticSuperCleaningRoutine();
		}
		else
////////'n' start
		if(classToCleanUp.equals("n")) {
			n.staticSuperCleaningRoutine();
		}
		else
////////'o' start
		if(classToCleanUp.equals("o")) {
			o.staticSuperCleaningRoutine();
		}
		else
////////'p' start
		if(classToCleanUp.equals("p")) {
			p.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("q")) {
			q.staticSuperCleaningRoutine();
		}
		else
////////'r' start
		if(classToCleanUp.equals("r")) {
			r.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("s")) {
			s.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("t")) {
			t.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("u")) {
			u.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("v")) {
			v.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("w")) {
			w.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("x")) {
			x.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("y")) {
			y.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("z")) {
			z.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("KDPlayer")) {
			// Key "KDPlayer" cleans AppSettings, matching the binding in reinitClass.
			AppSettings.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("du")) {
			// The chain returns to "du" and "dv" after the single letters. Since no key is
			// repeated, this order never changes which class is cleaned.
			du.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dv")) {
			dv.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dw")) {
			// Keys "dw" through "eb" clean en$1 through en$6 in order; for example, "ea" cleans
			// en$5.
			en$1.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dx")) {
			en$2.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dy")) {
			en$3.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("dz")) {
			en$4.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ea")) {
			en$5.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("eb")) {
			en$6.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ec")) {
			ec.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ed")) {
			ed.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ee")) {
			// Key "ee" cleans ev$1, while "ev" below cleans ev.
			ev$1.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ef")) {
			ef.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("eg")) {
			eg.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("eh")) {
			eh.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ei")) {
			ei.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ej")) {
			ej.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ek")) {
			ek.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("el")) {
			el.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("em")) {
			em.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("en")) {
			// Key "en" cleans only en. The en$1 to en$6 hooks are reached through their own keys
			// above.
			en.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("eo")) {
			eo.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ep")) {
			ep.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("eq")) {
			eq.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("er")) {
			er.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("es")) {
			es.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("et")) {
			et.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("eu")) {
			eu.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ev")) {
			ev.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ew")) {
			ew.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ex")) {
			// Keys "ex" and "ey" clean MainCanvas and DualImageSprite.
			MainCanvas.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ey")) {
			DualImageSprite.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ez")) {
			ez.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fa")) {
			fa.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fb")) {
			fb.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fc")) {
			fc.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fd")) {
			fd.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fe")) {
			fe.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ff")) {
			ff.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fg")) {
			fg.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fh")) {
			fh.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fi")) {
			fi.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fj")) {
			// Keys "fj" through "fm" clean WmaMetadataReader, FileSystemBrowser, MediaFileInfo and
			// ExposedByteArrayStream, in the same order as in reinitClass.
			WmaMetadataReader.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fk")) {
			FileSystemBrowser.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fl")) {
			MediaFileInfo.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fm")) {
			ExposedByteArrayStream.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("Browser")) {
			// "Browser" and "Code" are plain class names used as keys, the same as in reinitClass.
			Browser.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fn")) {
			fn.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("Code")) {
			Code.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fo")) {
			fo.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fp")) {
			fp.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fq")) {
			fq.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fr")) {
			fr.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fs")) {
			// Key "fs" cleans JpegDecoder.
			JpegDecoder.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("ft")) {
			ft.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fu")) {
			fu.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fv")) {
			fv.staticSuperCleaningRoutine();
		}
		else
		if(classToCleanUp.equals("fw")) {
			// The final key "fw" cleans fu$1, and there is no else after it. A key that matches
			// nothing ends the method with nothing cleaned and no error.
			fu$1.staticSuperCleaningRoutine();
		}
	}

}
