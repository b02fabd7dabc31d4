package settings;

/** A source of settings that can be brought up to date. */
public interface SettingsUpdater {
}
