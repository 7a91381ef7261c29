/*
 * Registers a console listener on the shared broker, starts the service, and replaces the theme
 * and files settings. It then records one history entry per argument and clears them, so with no
 * arguments the list and the history stay empty.
 */
package de.dc.workbench.fx.core.properties.service;

import com.google.common.eventbus.Subscribe;
import de.dc.workbench.fx.core.command.di.EmfFXPlatform;
import de.dc.workbench.fx.core.event.EventBroker;
import de.dc.workbench.fx.core.properties.History;

import java.io.File;
import java.util.Arrays;

import org.apache.log4j.BasicConfigurator;

/** Records the files given as arguments in ./config/application.properties, then clears them. */
public class PropertyServiceExample {

  public static void main(String[] args) {
    BasicConfigurator.configure();
    // Guava calls this @Subscribe method for every posted String, so any string topic the service
    // posts is printed.
    EmfFXPlatform.getInstance(EventBroker.class).register(new Object() {
      @Subscribe
      public void receive(String topic) {
        System.out.println("Event: " + topic);
      }
    });

    PropertyService service = new PropertyService();
    service.initializeProperties();
    // Prints null on a first run, before any theme has been saved.
    System.out.println("theme from the last run: " + service.getProperty("theme"));
    service.setProperty("theme", "dark");
    service.setPropertyList("files", Arrays.asList(args));

    for (String path : args) {
      // The name is only the last path element: docs/a.txt gives a.txt, and the full argument is
      // kept as the path.
      service.createHistory(new File(path).getName(), path);
    }
    for (History history : service.getHistories()) {
      System.out.printf("History: %s %s %s %s%n", history.getFileName(), history.getFilepath(),
          history.getDate(), history.getTime());
    }
    System.out.println("files: " + service.getPropertyList("files"));

    // Clearing the history posts a topic, which the listener above prints.
    service.clearHistory();
    System.out.println("History entries left: " + service.getHistories().size());
  }
}
