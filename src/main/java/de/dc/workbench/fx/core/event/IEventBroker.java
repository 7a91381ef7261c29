/*
 * Posts event objects; Guice supplies EventBroker wherever this interface is injected.
 */
package de.dc.workbench.fx.core.event;

import com.google.inject.ImplementedBy;

@ImplementedBy(EventBroker.class)
public interface IEventBroker {

  void post(Object event);
}
