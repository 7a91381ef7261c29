/*
 * A serializable container that holds all settings and history entries in one list, which callers
 * edit directly through the getter.
 */
package de.dc.workbench.fx.core.properties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertiesManager implements Serializable {
  private final List<Property> propertiess = new ArrayList<>();

  public List<Property> getPropertiess() {
    return this.propertiess;
  }
}
