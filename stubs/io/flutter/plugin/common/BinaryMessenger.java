// Stand-in for Flutter's plug-in API (the engine is the host that loads this plug-in; it is not
// served). The engine's messenger: each channel registers its handler here under its name, and the
// host hands that handler the calls and listens it gets from Dart.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);
}
