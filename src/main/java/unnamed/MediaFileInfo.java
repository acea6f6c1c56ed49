/*
 * Gathers playback details for one audio file: duration, content type, title, artist and album
 * tags, plus flags for access denial, device errors and other failures. load() resets the object,
 * may read tags with FileTagReader, and builds an MMAPI Player from a file URI or an input stream
 * depending on AppSettings. It then realizes and prefetches the player and hands it to
 * readPlayerInfo. Tags missing from metadata are filled from the file name by
 * fillTagsFromFilename. The static tables map lowercase extensions to MIME types by index.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.MetaDataControl;

import calrarel.CalraRel;
import calrarel.io.FakeConnector;

public final class MediaFileInfo {
  /**
   * Parallel to mimeTypes: entry i of one pairs with entry i of the other, so both must keep the
   * same length and order. The first matching suffix wins.
   */
  public static String[] extensions;
  public static String[] mimeTypes;
  public String path;
  /**
   * Set by getMediaType: 0 for ordinary files, 1 for AMR, 2 for no path. Only type 0 gets metadata
   * tags in readPlayerInfo.
   */
  public byte mediaType;
  public int durationSeconds;
  public String title;
  public String artist;
  public String album;
  public String contentType;
  /**
   * Set when FileTagReader reports a protected file, or when a SecurityException occurs while
   * loading or reading the player.
   */
  public boolean accessDenied;
  public boolean failed;
  /**
   * Set together with failed when the exception message ends with one of two recognised device
   * messages.
   */
  public boolean deviceError;
  
  static {
    CalraRel.classLoaded("fl");
    extensions = new String[]
    {".mp3", ".aac", ".wma", ".wav", ".amr", ".m4a", ".mid", ".midi", ".awb", ".au", ".mp4", ".xmf", ".rhz", ".ra", ".rm", ".m3u"};
    
    mimeTypes = new String[]
    {"audio/mpeg", "audio/aac", "audio/ms-wma", "audio/x-wav", "audio/amr", "audio/mp4", "audio/midi", "audio/midi", "audio/amr-wb", "audio/basic", "audio/mp4", "audio/mobile-xmf", "audio/rhz", "audio/vnd.rn-realaudio", "audio/vnd.rn-realaudio", ""};
    
  }
  
  private void clearTags() {
    durationSeconds = 0;
    title = null;
    artist = null;
    album = null;
    contentType = null;
  }
  
  private void reset() {
    path = null;
    mediaType = 0;
    clearTags();
    accessDenied = false;
    failed = false;
    deviceError = false;
  }
  
  /**
   * For example, "Song.MP3" lowercases to match ".mp3" and gives "audio/mpeg". Returns null when
   * path is null or no extension matches; a ".m3u" path maps to the empty string, not null.
   */
  public static String getMimeType(String path) {
    String res = null;
    if (path != null) {
      String ext = path.toLowerCase();
      int i = 0;
      while (i < extensions.length) {
        if (ext.endsWith(extensions[i])) {
          res = mimeTypes[i];
          break;
        }
        i++;
      }
    }
    return res;
  }
  
  // 0 for most files, 1 for AMR, 2 when no path is given
  public static byte getMediaType(String path) {
    byte res = 2;
    if (path != null) {
      path = path.toLowerCase();
      res = 0;
      if (path.endsWith(".amr")) {
        res = 1;
      }
    }
    return res;
  }
  
  /**
   * Runs only when AppSettings.parseFilenames is set, and empty title or artist strings count as
   * missing. When both are missing, the base name splits at the first "_-_" or, failing that, " -
   * ". For example, "My_Band_-_Some_Song" gives artist "My Band" and title "Some Song" once
   * underscores become spaces.
   */
  private void fillTagsFromFilename(String file) {
    if (AppSettings.parseFilenames) {
      file = TextUtil.baseName(file);
      if (title != null) {
        if (title.length() < 1) {
          title = null;
        }
      }
      if (artist != null) {
        if (artist.length() < 1) {
          artist = null;
        }
      }
      if ((title == null) & (artist == null)) {
        int i = file.indexOf("_-_");
        if (i == -1) {
          i = file.indexOf(" - ");
        }
        if (i != -1) {
          artist = file.substring(0, i);
          title = file.substring(i + 3, file.length());
        }
      }
      // The title falls back to the whole base name when an artist or album is known but no title
      // is.
      if ((title == null) & (artist != null)) {
        title = file;
      }
      if ((title == null) & (album != null)) {
        title = file;
      }
      if (artist != null) {
        artist = artist.replace('_', ' ');
      }
      if (title != null) {
        title = title.replace('_', ' ');
      }
      if (album != null) {
        album = album.replace('_', ' ');
      }
    }
  }
  
  /**
   * Always starts from reset(), so values from a previous file do not carry over. The player is
   * used when tagReadMode is non-zero or forceRetrieval is set; otherwise only the file name is
   * parsed and the duration stays 0.
   */
  public final void load(String file, boolean forceRetrieval) {
    reset();
    path = file;
    mediaType = getMediaType(file);
    Player p = null;
    InputStream inpStr = null;
    if ((AppSettings.tagReadMode != 0) | forceRetrieval) {
      try {
        FileTagReader ftr = new FileTagReader();
        boolean tagRead = false;
        // Mode 2 reads tags from the file first. Tags read this way are copied after
        // readPlayerInfo, so they replace the player's values.
        if (AppSettings.tagReadMode == 2) {
          tagRead = ftr.readTags(file, true, false, false);
        }
        // A protected file whose tags could not be read stops here, without a player being
        // created.
        if (!tagRead & ftr.protectedFile) {
          accessDenied = true;
          return;
        }
        if (AppSettings.useUriPlayer) {
          if (AppSettings.pathMode == 0) {
            p = Manager.createPlayer("file://" + TextUtil.toUriPath(path));
          } else {
            if (AppSettings.pathMode != 2) {
              p = Manager.createPlayer("file://" + path);
            } else {
              p = Manager.createPlayer("file:/" + path);
            }
          }
        } else {
          StreamConnection sc = (StreamConnection) FakeConnector.open("file://" + path, Connector.READ);
          // The stream stays open for the player after its connection is closed.
          try {
            inpStr = sc.openInputStream();
          } finally {
            sc.close();
          }
          // The MIME type comes from the extension and is null for unknown ones.
          p = Manager.createPlayer(inpStr, MediaFileInfo.getMimeType(path));
        }
        if (p != null) {
          // readPlayerInfo acts only on a PREFETCHED player, so both transitions must complete
          // first; passing true makes it release the player afterwards.
          p.realize();
          p.prefetch();
          readPlayerInfo(p, true, file);
          if (tagRead) {
            copyTagsFrom(ftr);
          }
        }
      } catch (SecurityException se) {
        accessDenied = true;
      } catch (Exception e) {
        String msg = e.getMessage();
        if (msg != null) {
          // Messages are compared in lowercase and by suffix, so leading text and letter case do
          // not matter.
          if (msg.toLowerCase().endsWith("device error")) {
            deviceError = true;
          } else if (msg.toLowerCase().endsWith("sounds not allowed.")) {
            deviceError = true;
          }
        }
        failed = true;
        // A failure leaves no partial tags, and no player or stream held.
        clearTags();
        try {
          if (p != null) {
            p.close();
          }
          if (inpStr != null) {
            inpStr.close();
          }
        } catch (Exception ce) {}
      }
    } else {
      fillTagsFromFilename(file);
    }
  }
  
  /**
   * Does nothing unless the player is PREFETCHED. Duration is stored in seconds: getDuration's
   * value is divided by 1000000, or by 1000 when pathMode is 4. A TIME_UNKNOWN result of -1
   * truncates to 0.
   */
  public final void readPlayerInfo(Player p, boolean close, String path) {
    if (p != null) {
      if (p.getState() == Player.PREFETCHED) {
        // Starts from empty tags, so values from an earlier call do not remain.
        clearTags();
        try {
          if (AppSettings.pathMode == 4) {
            durationSeconds = (int) (p.getDuration() / 1000);
          } else {
            durationSeconds = (int) (p.getDuration() / 1000000);
          }
          contentType = p.getContentType();
          // Only mediaType 0 gets metadata and file-name tags; other types keep just the duration
          // and content type.
          if (mediaType == 0) {
            MetaDataControl mdc = (MetaDataControl) p.getControl("MetaDataControl");
            // MetaDataControl keys are read only in tagReadMode 1. Each key is tried separately,
            // so one failing key does not lose the others, and values that clean to empty become
            // null.
            if ((mdc != null) & (AppSettings.tagReadMode == 1)) {
              String txt;
              try {
                txt = mdc.getKeyValue("title");
                if (txt != null) {
                  title = txt.trim();
                  title = TextUtil.cleanText(title);
                }
              } catch (Exception e) {}
              try {
                txt = mdc.getKeyValue("author");
                if (txt != null) {
                  artist = txt.trim();
                  artist = TextUtil.cleanText(artist);
                }
              } catch (Exception e) {}
              try {
                txt = mdc.getKeyValue("album");
                if (txt != null) {
                  album = txt.trim();
                  album = TextUtil.cleanText(album);
                }
              } catch (Exception e) {}
              if (title != null) {
                if (title.length() < 1) {
                  title = null;
                }
              }
              if (artist != null) {
                if (artist.length() < 1) {
                  artist = null;
                }
              }
              if (album != null) {
                if (album.length() < 1) {
                  album = null;
                }
              }
            }
            // Fills whatever the metadata left missing, using the given path's file name.
            fillTagsFromFilename(path);
          }
        } catch (SecurityException se) {
          accessDenied = true;
        } catch (Exception e) {}
        // With close set, the player is deallocated and closed whether or not reading succeeded.
        // Each step is guarded, so a failure in one still lets the other run.
        if (close) {
          try {
            p.deallocate();
          } catch (Exception e) {}
          try {
            p.close();
          } catch (Exception e) {}
        }
      }
    }
  }
  
  /**
   * Overwrites title, artist and album with cleaned FileTagReader values, then fills gaps from its
   * file name. An exception leaves the tags as far as they got.
   */
  public final void copyTagsFrom(FileTagReader ftr) {
    
    try {
      title = TextUtil.cleanText(ftr.title);
      artist = TextUtil.cleanText(ftr.artist);
      album = TextUtil.cleanText(ftr.album);
      fillTagsFromFilename(ftr.fileName);
    } catch (Exception e) {}
  }
  
  /**
   * Re-creates both tables exactly as the static initializer does, for example after
   * staticSuperCleaningRoutine has cleared extensions.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("fl");
    extensions = new String[]
    {".mp3", ".aac", ".wma", ".wav", ".amr", ".m4a", ".mid", ".midi", ".awb", ".au", ".mp4", ".xmf", ".rhz", ".ra", ".rm", ".m3u"};
    
    mimeTypes = new String[]
    {"audio/mpeg", "audio/aac", "audio/ms-wma", "audio/x-wav", "audio/amr", "audio/mp4", "audio/midi", "audio/midi", "audio/amr-wb", "audio/basic", "audio/mp4", "audio/mobile-xmf", "audio/rhz", "audio/vnd.rn-realaudio", "audio/vnd.rn-realaudio", ""};
    
  }
  
  public static void staticSuperCleaningRoutine() {
    // Only extensions is cleared; getMimeType then throws NullPointerException until the tables
    // are re-created.
    extensions = null;
  }
  
}
