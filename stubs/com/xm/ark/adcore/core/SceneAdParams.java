// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the start-up parameters the app hands the SDK.
package com.xm.ark.adcore.core;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SceneAdParams {
    // The builder's values, keyed by the (obfuscated) setter that set them.
    private final Map<String, Object> values;
    private volatile boolean enableMTrack;

    private SceneAdParams(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isEnableMTrack() {
        return enableMTrack;
    }

    public void setEnableMTrack(boolean enableMTrack) {
        this.enableMTrack = enableMTrack;
    }

    public interface ValueSupplier<T> {
        T get();
    }

    public static final class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder() {
        }

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder oOO00o0o(int value) {
            return put("oOO00o0o", value);
        }

        public Builder oOOoo(Class<? extends Activity> value) {
            return put("oOOoo", value);
        }

        public Builder ooOo0oO(Class<?> value) {
            return put("ooOo0oO", value);
        }

        public Builder OO00O00(int value) {
            return put("OO00O00", value);
        }

        public Builder o0oooOOo(String value) {
            return put("o0oooOOo", value);
        }

        public Builder oooOOOoo(String value) {
            return put("oooOOOoo", value);
        }

        public Builder oOOoOOOO(String value) {
            return put("oOOoOOOO", value);
        }

        public Builder O000o0oO(String value) {
            return put("O000o0oO", value);
        }

        public Builder o0O0o00(int value) {
            return put("o0O0o00", value);
        }

        public Builder o0oOoOoO(int value) {
            return put("o0oOoOoO", value);
        }

        public Builder oO00OoO(String value) {
            return put("oO00OoO", value);
        }

        public Builder ooO000(String value) {
            return put("ooO000", value);
        }

        public Builder o0OoO0OO(int value) {
            return put("o0OoO0OO", value);
        }

        public Builder o0oo0O0(String value) {
            return put("o0oo0O0", value);
        }

        public Builder o0o0Oo0O(String value) {
            return put("o0o0Oo0O", value);
        }

        public Builder oo0ooo0(String value) {
            return put("oo0ooo0", value);
        }

        public Builder oo000o(String value) {
            return put("oo000o", value);
        }

        public Builder o0O0ooO(String value) {
            return put("o0O0ooO", value);
        }

        public Builder ooO0Oo0O(String value) {
            return put("ooO0Oo0O", value);
        }

        public Builder o00OO(String value) {
            return put("o00OO", value);
        }

        public Builder oOOOOo00(ValueSupplier<String> value) {
            return put("oOOOOo00", value);
        }

        public Builder ooOOoo0(ValueSupplier<String> value) {
            return put("ooOOoo0", value);
        }

        public Builder o0o0OO0O(boolean value) {
            return put("o0o0OO0O", value);
        }

        public Builder o0oOoo(String value) {
            return put("o0oOoo", value);
        }

        public Builder o0oOoO0o(String value) {
            return put("o0oOoO0o", value);
        }

        public Builder o00oo0O(String value) {
            return put("o00oo0O", value);
        }

        public Builder o0O00o0(String value) {
            return put("o0O00o0", value);
        }

        public Builder oO0o0o0(String value) {
            return put("oO0o0o0", value);
        }

        public Builder oOoOoooo(String value) {
            return put("oOoOoooo", value);
        }

        public Builder oO0O00O(String value) {
            return put("oO0O00O", value);
        }

        public Builder O0O00(String value) {
            return put("O0O00", value);
        }

        public Builder oO00o000(String value) {
            return put("oO00o000", value);
        }

        public Builder ooOo0o0O(String value) {
            return put("ooOo0o0O", value);
        }

        public Builder OO0OO0(String value) {
            return put("OO0OO0", value);
        }

        public Builder O00ooo0O(String value) {
            return put("O00ooo0O", value);
        }

        public Builder oOOO00o0(boolean value) {
            return put("oOOO00o0", value);
        }

        public Builder oO0o0000(String value) {
            return put("oO0o0000", value);
        }

        public Builder o0o00oO(boolean value) {
            return put("o0o00oO", value);
        }

        public Builder ooo0000O(boolean value) {
            return put("ooo0000O", value);
        }

        public Builder oOo00o0o(String value) {
            return put("oOo00o0o", value);
        }

        public Builder oOO0oOOo(String value) {
            return put("oOO0oOOo", value);
        }

        public Builder oO000Ooo(String value) {
            return put("oO000Ooo", value);
        }

        public Builder oOoOoOo0(String value) {
            return put("oOoOoOo0", value);
        }

        public Builder oO0Oo0O(boolean value) {
            return put("oO0Oo0O", value);
        }

        public Builder oOo0oooo(List<String> value) {
            return put("oOo0oooo", value);
        }

        public Builder o0oo00oO(int value) {
            return put("o0oo00oO", value);
        }

        public SceneAdParams o0OoOoo0() {
            return new SceneAdParams(values);
        }
    }
}
