package de.dc.workbench.fx.core.properties;

import java.io.Serializable;

/** Common type of every entry in a PropertiesManager: settings and history entries alike. */
public interface Property extends Serializable {
}
