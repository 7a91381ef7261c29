/*
 * A named list of strings stored as one settings entry; the list itself is never replaced, so
 * callers change its contents in place.
 */
package de.dc.workbench.fx.core.properties;

import java.util.ArrayList;
import java.util.List;

public class ApplicationListProperty implements Property {
  private String key;
  private final List<String> value = new ArrayList<>();

  public String getKey() {
    return this.key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public List<String> getValue() {
    return this.value;
  }
}
