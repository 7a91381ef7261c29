/*
 * Loads and saves a PropertiesManager, reads and replaces string and list settings by key, and
 * records or clears the history of opened files.
 */
package de.dc.workbench.fx.core.properties.service;

import de.dc.workbench.fx.core.properties.History;
import de.dc.workbench.fx.core.properties.PropertiesManager;

import java.util.List;

public interface IPropertyService {

  PropertiesManager load(String path);

  void write(PropertiesManager properties, String path);

  /**
   * The created entry is returned, so callers can read the date and time it recorded.
   */
  History createHistory(String fileName, String filePath);

  void initializeProperties();

  List<History> getHistories();

  void setProperty(String key, String value);

  String getProperty(String key);

  void clearHistory();

  void setPropertyList(String key, List<String> values);

  List<String> getPropertyList(String key);
}
