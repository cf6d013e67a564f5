// Stand-in for Fabric Loader's Environment annotation; the stand-in loader does not strip by it.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
