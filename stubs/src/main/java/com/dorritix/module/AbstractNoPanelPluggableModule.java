// Stand-in for the host application: a module that shows no panel of its own.
package com.dorritix.module;

public abstract class AbstractNoPanelPluggableModule extends AbstractPluggableModule {
}
