/*
 * Tests PropertyService against the real file ./config/application.properties, which is deleted
 * before each test so every test starts from nothing. Each call to started() builds and
 * initializes a new service that reloads what earlier instances saved. A second started()
 * therefore shows what the first one persisted.
 */
package de.dc.workbench.fx.core.properties.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.eventbus.Subscribe;
import de.dc.workbench.fx.core.command.di.EmfFXPlatform;
import de.dc.workbench.fx.core.event.EventBroker;
import de.dc.workbench.fx.core.properties.History;
import de.dc.workbench.fx.core.properties.PropertiesManager;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class PropertyServiceTest {
  private static final File FILE = new File("./config/application.properties");

  @Before
  public void removeFile() {
    // delete returns false when the file is missing; that result is ignored, so the first run
    // works too.
    FILE.delete();
  }

  private static PropertyService started() {
    PropertyService service = new PropertyService();
    service.initializeProperties();
    return service;
  }

  @Test
  public void firstStartCreatesTheFile() {
    started();
    assertTrue(FILE.exists());
    // A second start reads the file written by the first one and finds no history entries.
    assertTrue(started().getHistories().isEmpty());
  }

  @Test
  public void settingsAreSavedAndReplaced() {
    PropertyService service = started();
    service.setProperty("theme", "dark");
    service.setProperty("lang", "de");
    service.setProperty("theme", "light");
    PropertyService next = started();
    assertEquals("light", next.getProperty("theme"));
    assertEquals("de", next.getProperty("lang"));
    assertNull(next.getProperty("unknown"));
    // The reloaded file holds two entries, so setting theme twice replaced the entry instead of
    // adding a duplicate.
    assertEquals(2, next.load(FILE.getPath()).getPropertiess().size());
  }

  @Test
  public void listSettingsAreSavedAndReplacedInPlace() {
    PropertyService service = started();
    service.setPropertyList("recent", Arrays.asList("a", "b"));
    List<String> list = service.getPropertyList("recent");
    service.setPropertyList("recent", Arrays.asList("c"));
    // It is the same list object, so the second call changed the existing entry's list in place.
    assertSame(list, service.getPropertyList("recent"));
    assertEquals(Arrays.asList("c"), started().getPropertyList("recent"));
    // An unknown key gives an empty list, not null.
    assertTrue(started().getPropertyList("unknown").isEmpty());
  }

  @Test
  public void historyIsRecordedEvenBeforeInitialization() {
    started().createHistory("a.txt", "/tmp/a.txt");
    // This service was never initialized, yet its entry still reaches the file after the entry for
    // a.txt.
    new PropertyService().createHistory("b.txt", "/tmp/b.txt");
    List<History> histories = started().getHistories();
    assertEquals(2, histories.size());
    assertEquals("a.txt", histories.get(0).getFileName());
    assertEquals("/tmp/b.txt", histories.get(1).getFilepath());
    // The entry records today's date when it is created.
    assertEquals(LocalDate.now(), histories.get(1).getDate());
  }

  @Test
  public void clearHistoryKeepsSettingsAndPostsTheTopic() {
    PropertyService service = started();
    service.setProperty("theme", "dark");
    service.createHistory("a.txt", "/tmp/a.txt");
    List<String> topics = new ArrayList<>();
    Object listener = new Object() {
      @Subscribe
      public void receive(String topic) {
        // The file is already saved when the topic arrives.
        topics.add(topic + ":" + started().getHistories().size());
      }
    };
    EventBroker broker = EmfFXPlatform.getInstance(EventBroker.class);
    // EventBroker is a @Singleton in the one shared injector, so every getInstance call returns
    // this same broker.
    broker.register(listener);
    try {
      service.clearHistory();
    } finally {
      // Unregistering in finally keeps this listener from receiving topics that later tests post,
      // even if clearHistory throws.
      broker.unregister(listener);
    }
    // Exactly one topic was posted, and when it arrived the reloaded file already held zero
    // history entries.
    assertEquals(Arrays.asList("/clear/history:0"), topics);
    // Clearing removed only the history; the theme setting is still there.
    assertEquals("dark", started().getProperty("theme"));
  }

  @Test
  public void writeThenLoadGivesTheSameEntries() {
    PropertyService service = started();
    service.setProperty("theme", "dark");
    History history = service.createHistory("a.txt", "/tmp/a.txt");
    String copy = "./config/copy.properties";
    // Copies the data by loading the saved manager and writing it to a second file.
    service.write(service.load(FILE.getPath()), copy);
    PropertiesManager loaded = service.load(copy);
    assertEquals(2, loaded.getPropertiess().size());
    // Index 1 holds the history entry because entries keep the order they were created in, and the
    // theme setting came first.
    History read = (History) loaded.getPropertiess().get(1);
    // The time comes back after serialization equal to the LocalTime recorded at creation.
    assertEquals(history.getTime(), read.getTime());
    assertEquals("a.txt", read.getFileName());
  }
}
