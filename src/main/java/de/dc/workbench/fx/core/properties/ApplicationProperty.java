/*
 * A single named string setting stored as one entry; both the key and the value start as null.
 */
package de.dc.workbench.fx.core.properties;

public class ApplicationProperty implements Property {
  private String key;
  private String value;

  public String getKey() {
    return this.key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getValue() {
    return this.value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
