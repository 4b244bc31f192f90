// Stand-in for Realm Java's RealmConfiguration (io.realm:realm-android-library): only the members the app calls.
package io.realm;

public class RealmConfiguration {
    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public String getRealmFileName() {
        return name;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
