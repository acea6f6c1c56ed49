/*
 * Exposes a ByteArrayOutputStream's internal array and lets callers set its byte count directly,
 * avoiding the copy that toByteArray makes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import calrarel.CalraRel;

public final class ExposedByteArrayStream
extends ByteArrayOutputStream {
  static {
    CalraRel.classLoaded("fm");
  }
  
  public ExposedByteArrayStream(int size) {
    super(size);
  }
  
  public ExposedByteArrayStream() {}
  
  public final byte[] getBuffer() {
    return buf;
  }
  
  /**
   * Moving count back discards bytes; later writes continue from the new count.
   */
  public final void setCount(int count) {
    this.count = count;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("fm");
  }
  
  public static void staticSuperCleaningRoutine() {}

}
