// Stand-in for the host application: the part of it that registers loaded modules.
package com.dorritix;

import com.dorritix.module.AbstractPluggableModule;

public interface ModuleHost {

    void addModule(AbstractPluggableModule module);
}
