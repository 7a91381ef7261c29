/*
 * A plain mutable bean with no checks, so every field stays null until it is set; the date and the
 * time are kept as separate values rather than as one timestamp, and a whole History is serialized
 * with the other entries.
 */
package de.dc.workbench.fx.core.properties;

import java.time.LocalDate;
import java.time.LocalTime;

/** One opened file: its name, path, and the date and time it was recorded. */
public class History implements Property {
  private String fileName;
  private String filepath;
  private LocalDate date;
  private LocalTime time;

  public String getFileName() {
    return this.fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getFilepath() {
    return this.filepath;
  }

  public void setFilepath(String filepath) {
    this.filepath = filepath;
  }

  public LocalDate getDate() {
    return this.date;
  }

  public void setDate(LocalDate date) {
    this.date = date;
  }

  public LocalTime getTime() {
    return this.time;
  }

  public void setTime(LocalTime time) {
    this.time = time;
  }
}
