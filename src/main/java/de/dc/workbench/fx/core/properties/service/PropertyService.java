/*
 * Keeps an in-memory PropertiesManager model mirrored to ./config/application.properties, and each
 * method that changes the model rewrites the whole file afterwards. The model's single property
 * list mixes History, ApplicationProperty and ApplicationListProperty entries, and each accessor
 * picks its kind with instanceof. initializeProperties must run first, because only createHistory
 * loads the model when it is still null. The other methods read the model directly. clearHistory
 * also posts "/clear/history" through the platform's IEventBroker.
 */
package de.dc.workbench.fx.core.properties.service;

import de.dc.workbench.fx.core.command.di.EmfFXPlatform;
import de.dc.workbench.fx.core.event.IEventBroker;
import de.dc.workbench.fx.core.properties.ApplicationListProperty;
import de.dc.workbench.fx.core.properties.ApplicationProperty;
import de.dc.workbench.fx.core.properties.History;
import de.dc.workbench.fx.core.properties.PropertiesFactory;
import de.dc.workbench.fx.core.properties.PropertiesManager;
import de.dc.workbench.fx.core.properties.Property;
import de.dc.workbench.fx.core.properties.file.PropertyFile;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

public class PropertyService implements IPropertyService {
  private static final Logger  LOGGER                        = Logger.getLogger(PropertyService.class);
  /**
   * Both paths are relative, so they resolve against the process's working directory.
   */
  private static final File    CONFIG_FOLDER                 = new File("./config/");
  private static final File    APPLICATION_PROPERTIES_FILE   = new File("./config/application.properties");
  
  /**
   * Null until initializeProperties or createHistory assigns it.
   */
  private PropertiesManager    properties;
  private PropertyFile         propertyFile                  = new PropertyFile();
  
  
  

  @Override
  public PropertiesManager load(String path) {
    // The cast assumes the loaded file holds a PropertiesManager as its content.
    return (PropertiesManager) this.propertyFile.load(path);
  }

  @Override
  public void write(PropertiesManager properties, String path) {
    this.propertyFile.write(properties, path);
  }

  @Override
  public History createHistory(String fileName, String filePath) {
    // Lazy load, so a history can be recorded even if initializeProperties never ran.
    if (this.properties == null) {
      this.properties = load(APPLICATION_PROPERTIES_FILE.getAbsolutePath());
    }
    History history = PropertiesFactory.eINSTANCE.createHistory();
    history.setFileName(fileName);
    history.setFilepath(filePath);
    history.setDate(LocalDate.now());
    history.setTime(LocalTime.now());
    // The entry is appended, then the full model is persisted before the caller gets it.
    this.properties.getPropertiess().add(history);
    write(this.properties, APPLICATION_PROPERTIES_FILE.getAbsolutePath());
    return history;
  }
  
  @Override
  public void initializeProperties() {
    // The folder must exist before the first write below can create the file.
    if (!CONFIG_FOLDER.exists()) {
      CONFIG_FOLDER.mkdirs();
    }
    // On first run an empty manager is written so later loads find a file; otherwise the stored
    // model is read.
    if (!APPLICATION_PROPERTIES_FILE.exists()) {
      this.properties = PropertiesFactory.eINSTANCE.createPropertiesManager();
      write(this.properties, APPLICATION_PROPERTIES_FILE.getAbsolutePath());
    } else {
      this.properties = load(APPLICATION_PROPERTIES_FILE.getAbsolutePath());
    }
    
  }

  @Override
  public List<History> getHistories() {
  	return this.properties.getPropertiess().stream()
  			.filter(History.class::isInstance)
  			.map(History.class::cast)
  			.collect(Collectors.toList());
  }

  
  @Override
  public void setProperty(String key, String value) {
    // The first ApplicationProperty with a matching key is updated in place. Saving returns early,
    // so the info log only happens for new keys.
    for (Property property : this.properties.getPropertiess()) {
      if (property instanceof ApplicationProperty) {
        ApplicationProperty appProperty = (ApplicationProperty) property;
        if (appProperty.getKey().equals(key)) {
          appProperty.setValue(value);
          write(this.properties, APPLICATION_PROPERTIES_FILE.getAbsolutePath());
          return;
        }
      }
    }
    // No match: a new entry is appended. A list property with the same key does not count as a
    // match, so both kinds can share a key.
    ApplicationProperty appProperty = PropertiesFactory.eINSTANCE.createApplicationProperty();
    appProperty.setKey(key);
    appProperty.setValue(value);
    this.properties.getPropertiess().add(appProperty);
    write(this.properties, APPLICATION_PROPERTIES_FILE.getAbsolutePath());
    LOGGER.info(String.format("Store property(%s: %s)", key, value));
  }
  
  @Override
  public String getProperty(String key) {
    // Returns null when no string property has this key.
    for (Property property : this.properties.getPropertiess()) {
      if (property instanceof ApplicationProperty) {
        ApplicationProperty appProperty = (ApplicationProperty) property;
        if (appProperty.getKey().equals(key)) {
          return appProperty.getValue();
        }
      }
    }
    return null;
  }

  @Override
  public void clearHistory() {
    List<History> histories = getHistories();
    // Removes only History entries and keeps all other properties; the write runs before the event
    // so listeners see the saved state.
    this.properties.getPropertiess().removeAll(histories);
    write(this.properties, APPLICATION_PROPERTIES_FILE.getAbsolutePath());
    EmfFXPlatform.getInstance(IEventBroker.class).post("/clear/history");
  }

  @Override
  public void setPropertyList(String key, List<String> values) {
    for (Property property : this.properties.getPropertiess()) {
      if (property instanceof ApplicationListProperty) {
        ApplicationListProperty appProperty = (ApplicationListProperty) property;
        if (appProperty.getKey().equals(key)) {
          // Clearing then adding replaces the stored values with exactly the given list, in its
          // order.
          appProperty.getValue().clear();
          appProperty.getValue().addAll(values);
          write(this.properties, APPLICATION_PROPERTIES_FILE.getAbsolutePath());
          return;
        }
      }
    }
    ApplicationListProperty property = PropertiesFactory.eINSTANCE.createApplicationListProperty();
    property.setKey(key);
    // Values are added into the property's own list rather than storing the caller's list object.
    property.getValue().addAll(values);
    this.properties.getPropertiess().add(property);
    write(this.properties, APPLICATION_PROPERTIES_FILE.getAbsolutePath());
    LOGGER.info(String.format("Store property(%s: %s)", key, values));
  }
  
  @Override
  public List<String> getPropertyList(String key) {
    for (Property property : this.properties.getPropertiess()) {
      if (property instanceof ApplicationListProperty) {
        ApplicationListProperty appProperty = (ApplicationListProperty) property;
        if (appProperty.getKey().equals(key)) {
          return appProperty.getValue();
        }
      }
    }
    // Unlike getProperty, a missing key gives an empty list instead of null.
    return new ArrayList<String>();
  }

}
