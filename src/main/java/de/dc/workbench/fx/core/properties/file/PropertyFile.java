/*
 * write replaces the file at path with one serialized object, and load reads back the first object
 * as a plain Object, so the caller must cast it.
 */
package de.dc.workbench.fx.core.properties.file;

import de.dc.workbench.fx.core.properties.PropertiesManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

/** Saves and reads a whole PropertiesManager with Java serialization. */
public class PropertyFile {

  public void write(PropertiesManager properties, String path) {
    // FileOutputStream truncates an existing file, and try-with-resources closes the stream even
    // when writing fails; an unreachable path becomes an UncheckedIOException.
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
      out.writeObject(properties);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public Object load(String path) {
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
      return in.readObject();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
