/*
 * Creates empty instances of each properties type, mainly through the shared eINSTANCE; every call
 * returns a new object with no fields set and no list entries.
 */
package de.dc.workbench.fx.core.properties;

public class PropertiesFactory {
  public static final PropertiesFactory eINSTANCE = new PropertiesFactory();

  public PropertiesManager createPropertiesManager() {
    return new PropertiesManager();
  }

  public ApplicationProperty createApplicationProperty() {
    return new ApplicationProperty();
  }

  public ApplicationListProperty createApplicationListProperty() {
    return new ApplicationListProperty();
  }

  public History createHistory() {
    return new History();
  }
}
