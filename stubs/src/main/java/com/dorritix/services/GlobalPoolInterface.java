// Stand-in for the host application's global pool: who the current user is.
package com.dorritix.services;

public interface GlobalPoolInterface {

    String getUserIDCode();
}
