package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

import calrarel.CalraRel;
import calrarel.io.FakeConnector;

public final class FileSystemBrowser {
  /**
   * When false, checkExists returns "false", and listRoots and listFiles return null without
   * touching the file system; findFiles ignores it.
   */
  public boolean enabled;
  /**
   * Set by listFiles: it is reset to true on each call, then set to exists() of the opened
   * directory. It stays true for root listings and when the open itself throws.
   */
  public boolean dirExists;
  /**
   * Result accumulator for findFiles; it is non-null only during that call.
   */
  public Vector foundFiles;
  public String[] extensionFilter;
  /**
   * Set when a SecurityException stops the recursive search. Each loop checks it before every
   * entry, so all enclosing levels unwind on their next step.
   */
  private boolean cancelled;
  private FileConnection fileConnection;
  
  static {
    CalraRel.classLoaded("fk");
  }
  
  public FileSystemBrowser() {
    
    dirExists = true;
    enabled = true;
  }
  
  /**
   * Returns "true" or "false" as text, or the exception's message (which may be null) when opening
   * or querying fails. A null path gives "false".
   */
  public final String checkExists(String path) {
    String txt = "false";
    if (enabled) {
      if (path == null) {
        return txt;
      }
      try {
        FileConnection fc = (FileConnection) FakeConnector.open("file://" + path, Connector.READ);
        if (fc.exists()) {
          txt = "true";
        } else {
          txt = "false";
        }
        fc.close();
      } catch (Exception e) {
        return e.getMessage();
      }
    }
    return txt;
  }

  /**
   * Prefixes each root with '/'; for example, root "E:/" becomes "/E:/". Returns null when
   * disabled, when there are no roots, or when the registry throws.
   */
  public final String[] listRoots() {
    String[] list = null;
    if (enabled) {
      try {
        Enumeration e = FileSystemRegistry.listRoots();
        Vector v = new Vector();
        while (e.hasMoreElements()) {
          v.addElement(e.nextElement());
        }
        int size = v.size();
        if (size > 0) {
          list = new String[size];
          int i = 0;
          while (i < size) {
            list[i] = '/' + (String)v.elementAt(i);
            i++;
          }
        }
        v.removeAllElements();
      } catch (Exception e) {}
    }
    return list;
  }

  /**
   * Builds one array with directories first, then matching files, each group optionally sorted by
   * FileListSorter. Returns null when disabled or when nothing was collected. Names come from
   * fc.list(), so directories keep their trailing '/'.
   */
  public final String[] listFiles(String directory,
  boolean showDirs, String[] fileTypes, boolean fullPathNames, boolean sort) {
    if (enabled) {
      dirExists = true;
      Vector dirList = new Vector();
      Vector fileList = new Vector();
      if (directory != null) {
        try {
          FileConnection fc = null;
          Enumeration e = null;
          // A directory string shorter than two characters, such as "/" or "", lists the file
          // system roots instead of opening a connection.
          if (directory.length() < 2) {
            e = FileSystemRegistry.listRoots();
          } else {
            String dirPath = directory;
            if (!directory.endsWith("/")) {
              dirPath = directory + '/';
            }
            fc = (FileConnection) FakeConnector.open("file://" + dirPath, Connector.READ);
            dirExists = fc.exists();
            // The finally block closes the connection even when list() throws.
            try {
              e = fc.list();
            } finally {
              fc.close();
            }
          }
          if (e != null) {
            while (e.hasMoreElements()) {
              String entry = (String) e.nextElement();
              if (entry != null) {
                // Matching uses the lowercased name, so filter suffixes only match when written in
                // lowercase: ".mp3" matches "SONG.MP3", but ".MP3" matches nothing.
                String lowerEntry = entry.toLowerCase();
                boolean found = false;
                boolean isDir = false;
                // Directories are recognised only when showDirs is set. Otherwise a name ending in
                // '/' goes through the suffix test and is kept only if a filter suffix matches it.
                if (showDirs) {
                  isDir = lowerEntry.endsWith("/");
                }
                if (!isDir) {
                  // A null fileTypes matches no files, so only directories can be returned.
                  if (fileTypes != null) {
                    int i = 0;
                    while (i < fileTypes.length) {
                      if (lowerEntry.endsWith(fileTypes[i])) {
                        found = true;
                        break;
                      }
                      i++;
                    }
                  }
                }
                if (found) {
                  if (fullPathNames) {
                    fileList.addElement(directory + entry);
                  } else {
                    fileList.addElement(entry);
                  }
                } else {
                  if (isDir) {
                    if (fullPathNames) {
                      dirList.addElement(directory + entry);
                    } else {
                      dirList.addElement(entry);
                    }
                  }
                }
              }
            }
          }
        } catch (Exception e) {}
      }
      String[] dirs = null;
      String[] items = null;
      // dirs is an empty array rather than null when showDirs is set but no directory was found;
      // the merge below handles both cases.
      if (showDirs) {
        dirs = new String[dirList.size()];
        Enumeration e = dirList.elements();
        int i = 0;
        while (e.hasMoreElements()) {
          dirs[i] = (String) e.nextElement();
          i++;
        }
        if (sort) {
          FileListSorter fls = new FileListSorter();
          fls.sort(dirs);
        }
      }
      if (fileList.size() > 0) {
        items = new String[fileList.size()];
        Enumeration e = fileList.elements();
        int i = 0;
        while (e.hasMoreElements()) {
          items[i] = (String) e.nextElement();
          i++;
        }
        if (sort) {
          FileListSorter fls = new FileListSorter();
          fls.sort(items);
        }
      }
      // Worked merge: 2 dirs and 3 files give len 5. The dirs fill entries[0..1], done becomes 2,
      // and items[0..2] fill entries[2..4].
      int len = 0;
      if (dirs != null) len = dirs.length;
      if (items != null) len += items.length;
      
      if (len > 0) {
        String[] entries = new String[len];
        int done = 0;
        int i;
        if (dirs != null) {
          i = 0;
          while (i < dirs.length) {
            entries[i] = dirs[i];
            i++;
          }
        }
        if (items != null) {
          if (dirs != null) {
            done = dirs.length;
          }
          i = done;
          while (i < len) {
            entries[i] = items[i - done];
            i++;
          }
        }
        return entries;
      }
      return null;
    }
    return null;
  }

  /**
   * Recursively gathers, as full paths, every file under directory whose lowercased name ends with
   * one of fileTypes; a null fileTypes takes all files. Returns null for a null directory or when
   * nothing matched. Entry names are appended directly to directory, so it needs its trailing '/'.
   */
  public final String[] findFiles(String directory, String[] fileTypes) {
    if (directory == null) {
      return null;
    }
    foundFiles = new Vector();
    extensionFilter = fileTypes;
    cancelled = false;
    collectFiles(directory);
    // The filter and result vector are dropped after use, so no search state stays on the instance
    // between calls.
    extensionFilter = null;
    String[] items = new String[foundFiles.size()];
    if (items.length < 1) {
      items = null;
    } else {
      int i = 0;
      while (i < items.length) {
        items[i] = (String) foundFiles.elementAt(i);
        i++;
      }
    }
    foundFiles = null;
    return items;
  }

  /**
   * Depth-first: each subdirectory is listed in full before the next entry of its parent. Any
   * exception other than SecurityException abandons just the directory being listed.
   */
  private void collectFiles(String directory) {
    try {
      FileConnection fc = null;
      Enumeration e = null;
      if (directory.length() < 2) {
        e = FileSystemRegistry.listRoots();
      } else {
        fc = (FileConnection) FakeConnector.open("file://" + directory, Connector.READ);
        try {
          e = fc.list();
        } finally {
          fc.close();
        }
      }
      if (e != null) {
        while (e.hasMoreElements()) {
          if (cancelled) {
            return;
          }
          String fn = (String) e.nextElement();
          if (fn != null) {
            if (fn.endsWith("/")) {
              // recursively list contents of directory
              try {
                // Adds a 30 ms pause before descending into each subdirectory, on top of the
                // listing time.
                Thread.sleep(30);
              } catch (Exception ex) {}
              collectFiles(directory + fn);
            } else {
              // regular file
              boolean found = false;
              if (extensionFilter != null) {
                int i = 0;
                while (i < extensionFilter.length) {
                  if (fn.toLowerCase().endsWith(extensionFilter[i])) {
                    found = true;
                    break;
                  }
                  i++;
                }
              } else {
                found = true;
              }
              if (found) {
                foundFiles.addElement(directory + fn);
              }
            }
          }
        }
      }
    } catch (SecurityException se) {
      // Stops the whole search: every enclosing loop sees the flag on its next entry and returns,
      // and the files found so far are kept.
      cancelled = true;
    } catch (Exception e) {}
  }

  public final void open(String path, int mode) {
    try {
      fileConnection = (FileConnection) FakeConnector.open(path, mode);
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so this outer throw is never executed.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Must follow a successful open(). Clearing the field makes later calls fail with
   * NullPointerException until open() is called again.
   */
  public final void close() throws Exception {
    fileConnection.close();
    fileConnection = null;
  }

  public final boolean exists() throws Exception {
    return fileConnection.exists();
  }

  public final void create() throws Exception {
    fileConnection.create();
  }

  public final void delete() throws Exception {
    fileConnection.delete();
  }

  public final long fileSize() throws Exception {
    return fileConnection.fileSize();
  }

  public final InputStream openInputStream() throws Exception {
    return fileConnection.openInputStream();
  }

  public final OutputStream openOutputStream() throws Exception {
    return fileConnection.openOutputStream();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("fk");
  }

  public static void staticSuperCleaningRoutine() {}

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast is unchecked and the checked exception passes through without being
    // wrapped.
    throw (T) thrown;
  }

}
