// Stand-in for the host application: the user's preferences, and where they are stored.
package com.dorritix.services;

public interface UserPreferenceDataInterface {

    enum StoreType { USER, SYSTEM }
}
