package de.dc.workbench.fx.core.event;

import com.google.common.eventbus.EventBus;
import com.google.inject.Singleton;

/** One shared broker; Guava's EventBus delivers each posted topic to its @Subscribe listeners. */
@Singleton
public class EventBroker extends EventBus implements IEventBroker {
}
