package de.dc.workbench.fx.core.command.di;

import com.google.inject.Guice;
import com.google.inject.Injector;

/** The platform's dependency-injection entry point: one Guice injector for the whole program. */
public class EmfFXPlatform {
  private static final Injector INJECTOR = Guice.createInjector();

  public static <T> T getInstance(Class<T> type) {
    return INJECTOR.getInstance(type);
  }
}
