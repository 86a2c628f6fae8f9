// Stand-in for the host application's base class: what a module may ask the application for.
package com.dorritix.core;

import com.dorritix.services.GlobalPoolInterface;
import com.dorritix.services.UserPreferenceDataInterface;

public abstract class AbstractApplication {

    public abstract UserPreferenceDataInterface getUserPreferenceData();

    public abstract GlobalPoolInterface getGlobalPool();
}
