/*
 * Shows an edit form in one of two modes and turns the user's command into protocol requests sent
 * through `session`. Save copies field text into the shared static `fieldValues` array, sends a
 * ProfileData and registers it with the session owner under 401. Change-password validates three
 * fields, sends a Request carrying a packed byte payload, then stores the new password and returns
 * to the parent. Back always returns to `parentScreen`. `fieldValues` is never allocated in this
 * class, so it must hold at least 43 entries before Save is chosen.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import jimm.Jimm;

import calrarel.CalraRel;

public final class ProfileEditor implements CommandListener {

	EditForm form;
	
	private Screen session;
  
	/**
	 * Created with every instance, with localized labels; maximum lengths range from 15 for the
	 * phone up to 1024 for the about text.
	 */
	TextField loginField = new TextField(Messages.get(393), null, 20, TextField.ANY);
	TextField passwordField = new TextField(Messages.get(389), null, 20, TextField.ANY);
	TextField confirmField = new TextField(Messages.get(390), null, 20, TextField.ANY);

	TextField emailField = new TextField(Messages.get(405), null, 50, TextField.EMAILADDR);
	TextField phoneField = new TextField(Messages.get(402), null, 15, TextField.ANY);
	TextField nameField = new TextField(Messages.get(399), null, 70, TextField.ANY);
	TextField aboutField = new TextField(Messages.get(394), null, 1024, TextField.ANY);
	TextField cityField = new TextField(Messages.get(396), null, 50, TextField.ANY);
	ChoiceItem birthDayChoice;
	ChoiceItem birthMonthChoice;
	ChoiceItem birthYearChoice;
	ChoiceItem zoneChoice;

	{
		new TextBox(null, null, 60, TextField.ANY);
	}

	TextField birthDayText = new TextField(null, null, 60, TextField.ANY);
	TextField birthMonthText =new TextField(null, null, 60, TextField.ANY);
	TextField birthYearText=new TextField(null, null, 60, TextField.ANY);
	TextField zoneText=new TextField(null, null, 60, TextField.ANY);
	ChoiceItem statusChoice = new ChoiceItem(Messages.get(400), Choice.EXCLUSIVE);

	/**
	 * Masked fields: the old password allows up to 16 characters, the new and confirmation fields
	 * up to 8.
	 */
	TextField oldPasswordField = new TextField(Messages.get(397), null, 16, TextField.ANY | TextField.PASSWORD);
	TextField newPasswordField = new TextField(Messages.get(398), null, 8, TextField.ANY | TextField.PASSWORD);
	TextField confirmPasswordField = new TextField(Messages.get(406), null, 8, TextField.ANY | TextField.PASSWORD);

	private Command backCommand = Commands.back;
	private Command saveCommand = new Command(Messages.get(348), Command.ITEM, 1);
	private Command changePasswordCommand = new Command(Messages.get(395), Command.ITEM, 1);
	
	private ParentScreen parentScreen;
	/**
	 * Static, so every editor writes into the same array.
	 */
	static String[] fieldValues;

	static {
		CalraRel.classLoaded("ac");
	}
  
	/**
	 * When changePassword is true, only the three password fields are shown; otherwise the full
	 * profile form is built.
	 */
	ProfileEditor(boolean changePassword, ParentScreen parent, Screen screen) {
		
		String screenName;
	
		this.session = screen;
    
		screenName = changePassword ? Messages.get(404) : Messages.get(392);
    
    	 form = new EditForm(screenName, changePassword ? changePasswordCommand : saveCommand, backCommand);
    
		parentScreen = parent;
    
		if (changePassword) {
		  
			form.addItem(oldPasswordField);
			form.addItem(newPasswordField);
			form.addItem(confirmPasswordField);
		} else {
		  
			// The four date/zone choices share one option string: "---" followed by labels 0–50 of
			// `parent`, 52 options in all. `parent` must be a ListScreen in this mode or the cast
			// throws.
			StringBuffer buffer = new StringBuffer("---");
    	
			statusChoice = ChoiceFactory.create(Messages.get(400), "---|66|65");
    	
			for (int i = 0; i < 51; i++) {
				buffer.append('|').append(((ListScreen) parent).getItemLabel(i));
			}
    	
			String zones = buffer.toString();
			String prompt = Messages.get(403);
    	
			birthDayChoice = ChoiceFactory.create(prompt, zones);
			birthMonthChoice = ChoiceFactory.create(prompt, zones);
			birthYearChoice = ChoiceFactory.create(prompt, zones);
			zoneChoice = ChoiceFactory.create(prompt, zones);
    	
			form.addItem(loginField);
			form.addItem(passwordField);
			form.addItem(confirmField);

			form.addItem(statusChoice);
			form.addItem(emailField);
			form.addItem(phoneField);
			form.addItem(nameField);
			form.addItem(aboutField);
			form.addItem(cityField);

			form.addItem(birthDayChoice);
			form.addItem(birthDayText);
			form.addItem(birthMonthChoice);
			form.addItem(birthMonthText);
			form.addItem(birthYearChoice);
			form.addItem(birthYearText);
			form.addItem(zoneChoice);
			form.addItem(zoneText);
    }
    
    // The listener is set only after all items are added.
    form.setListener(this);
  }

  public final void commandAction(Command command, Displayable displayable) {
  
  	// CalraRel's preview sees the command first; if it returns true, nothing below runs.
  	if (! CalraRel.previewCommandAction(this, command, displayable))
    {
    if (command == backCommand) {
    	Jimm.setScreen(parentScreen);
    }
    if (command == saveCommand) {
      	// Text fields are trimmed (null becomes empty) into fixed slots of `fieldValues`, for
      	// example login into 1 and password into 37.
      	fieldValues[1] = StringUtil.trimOrEmpty(loginField.getString());
      	fieldValues[3] = StringUtil.trimOrEmpty(emailField.getString());
      	fieldValues[13] = StringUtil.trimOrEmpty(phoneField.getString());
      
      	fieldValues[37] = StringUtil.trimOrEmpty(passwordField.getString());
      	fieldValues[38] = StringUtil.trimOrEmpty(confirmField.getString());
      
      	fieldValues[12] = StringUtil.trimOrEmpty(nameField.getString());
      	fieldValues[22] = StringUtil.trimOrEmpty(aboutField.getString());
      	fieldValues[4] = StringUtil.trimOrEmpty(cityField.getString());
      
      // The selected status index is converted to a code by ByteUtil.
      fieldValues[11] = ByteUtil.indexToCode(statusChoice.getSelectedIndex());
      
      // Each of these four values is a prefix derived from the choice index followed by the typed
      // text, which is not trimmed.
      fieldValues[39] = new StringBuffer().append(ByteUtil.indexToPrefix(birthDayChoice.getSelectedIndex())).append(birthDayText.getString()).toString();
      fieldValues[40] = new StringBuffer().append(ByteUtil.indexToPrefix(birthMonthChoice.getSelectedIndex())).append(birthMonthText.getString()).toString();
      fieldValues[41] = new StringBuffer().append(ByteUtil.indexToPrefix(birthYearChoice.getSelectedIndex())).append(birthYearText.getString()).toString();
      fieldValues[42] = new StringBuffer().append(ByteUtil.indexToPrefix(zoneChoice.getSelectedIndex())).append(zoneText.getString()).toString();
      
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      ByteUtil.writeWord(os, 3130, false);
      ByteUtil.writeField(320, os, fieldValues[37], false);
      
      // The main view is activated before the request is sent.
      Jimm.getDataStore().activate();
      
      ProfileData request = new ProfileData(fieldValues);
      try {
        // A non-critical send failure is reported and the request is still registered under 401; a
        // critical one stops here.
        session.send(request);
      } catch (SendException e) {
        SendException.handle(e);
        if (e.critical) return;
      }
      session.getOwner().addRequest(401, request);
    } else if (command == changePasswordCommand) {
    	String oldPassword = oldPasswordField.getString();
      	String newPassword = newPasswordField.getString();
      	String confirmedPassword = confirmPasswordField.getString();
      
      	byte[] password;
      	// Payload layout: short 11780 at 0, the character count at 2, the password bytes from 4
      	// and a final zero byte, so length + 5 bytes. Example: "abc" gives 8 bytes.
      	int passwordLength = newPassword.length();
      	password = ByteUtil.stringToBytes(newPassword);
      
     	byte[] result = new byte[passwordLength + 4 + 1];
      
      	ByteUtil.putShort(result, 0, 11780);
      	ByteUtil.putWord(result, 2, passwordLength, false);
     System.arraycopy(password, 0, result, 4, password .length);   
      
      ByteUtil.putByte(result, passwordLength + 4, 0);
      // An empty new password, a confirmation mismatch or a wrong old password shows an error for
      // 15 s and sends nothing.
      if ((passwordLength == 0) || (!newPassword.equals(confirmedPassword)) || (!oldPassword.equals(session.getPassword()))) {
        Alert alert = new Alert("", Messages.get(391), null, AlertType.ERROR);
        alert.setTimeout(15000);
        Jimm.setScreen(alert);
      } else {
        Request passwordRequest = new Request(0, session.getLogin(), new byte[0], result);
        try {
          session.send(passwordRequest);
        } catch (SendException e) {
          SendException.handle(e);
          if (e.critical) return;
        }
        // The stored password changes only after a successful or non-critical send.
        session.getOwner().setPassword(newPassword);
        Jimm.setScreen(parentScreen);
      }
    }
	}
	
  }
  
  /**
   * Null or empty gives -1. A leading '0' reads only the second character ("07" → 7), and "60"
   * gives -1; otherwise the first two characters are parsed ("23" → 23). Single-character or
   * non-numeric input throws.
   */
  public static int parsePrefix(String value) {
    int prefix = -1;
    if (value == null) return -1;
    if (value.length() == 0) return -1;
    if (value.charAt(0) == '0') {
      prefix = Integer.parseInt(value.substring(1, 2));
    } else if (value.substring(0, 2).equals("60")) {
      return -1;
    } else {
      prefix = Integer.parseInt(value.substring(0, 2));
    }
    return prefix;
  }
 
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ac");
  }
  
  /**
   * Drops the shared array; it must be assigned again before the next save.
   */
  public static void staticSuperCleaningRoutine() {
    fieldValues = null;
  }
  
}
