// Stand-in for the host application's module base class: the calls the host makes on a loaded module.
package com.dorritix.module;

import com.dorritix.services.UserPreferenceDataInterface;

public abstract class AbstractPluggableModule {

    public abstract void initialize();

    public abstract void updatePreferences();

    public abstract void saveUserProperties(UserPreferenceDataInterface.StoreType storeType);
}
