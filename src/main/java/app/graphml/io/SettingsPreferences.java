/*
 * Converts byte arrays to Base64 text and back through AbstractPreferences' putByteArray and
 * getByteArray, which route through the overridden put and get. Those ignore the key and keep one
 * string in storedValue, so each encode or decode call replaces the previous value.
 */
package app.graphml.io;

import app.table.PackedKey;

import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

// Borrows the byte-array text codec of AbstractPreferences; nothing is stored.
class SettingsPreferences extends AbstractPreferences {
  /**
   * A null parent and empty name make this a root node, as AbstractPreferences requires.
   */
  protected SettingsPreferences() {
    super(null, "");
  }
  
  protected AbstractPreferences childSpi(String name) {
    return null;
  }
  
  protected void putSpi(String key, String value) {}
  
  protected String getSpi(String key) {
    return null;
  }
  
  protected void removeSpi(String key) {}
  
  protected String[] keysSpi() throws BackingStoreException {
    return null;
  }
  
  protected String[] childrenNamesSpi() throws BackingStoreException {
    return null;
  }
  
  protected void syncSpi() throws BackingStoreException {}
  
  protected void removeNodeSpi() throws BackingStoreException {}
  
  protected void flushSpi() throws BackingStoreException {}
  
  public String encodeBytes(byte[] value) {
    putByteArray(null, value);
    return wrapLines(get(null, null));
  }
  
  public byte[] decodeBytes(String encoded) {
    long mask = serialKey ^ 0x2e72426a0b6fL;
    // Null or empty input yields an empty array, not null.
    if (encoded == null || encoded.length() == 0) return new byte[0]; 
    // Line breaks added by wrapLines are stripped first, so wrapped output decodes back to the
    // original bytes.
    put(null, encoded.replaceAll("\\r|\\n", ""));
    // Text that is not valid Base64 makes getByteArray return its null default.
    return getByteArray(null, null);
  }
  
  public String get(String key, String defaultValue) {
    return this.storedValue;
  }
  
  public void put(String key, String value) {
    this.storedValue = value;
  }
  
  // Breaks the text into lines of at most 76 characters.
  private static String wrapLines(String encoded) {
    long mask = serialKey ^ 0x16b5b894d2edL;
    boolean flag = Binder.flag;
    if (encoded == null) return null; 
    int length = encoded.length();
    if (length <= MAX_LINE_LENGTH) return encoded; 
    StringBuffer sb = new StringBuffer();
    int i = 0;
    // For 200 characters: lines of 76, 76 and 48, joined by CRLF with none after the last; exactly
    // 152 gives two lines of 76.
    for (int index = MAX_LINE_LENGTH; index < length; ) {
      sb.append(encoded.substring(i, index)).append("\r\n");
      i = index;
      index += MAX_LINE_LENGTH;
      if (flag) {
        return sb.toString();
      } 
    } 
    sb.append(encoded.substring(i, length));
    return sb.toString();
  }
  
  private String storedValue;
  
  private static final int MAX_LINE_LENGTH = 76;
  
  private static final long serialKey = PackedKey.interned(-2075712887733837522L, -3973741158830598440L, null).absorb(178013272426066L);
}
