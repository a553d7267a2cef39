// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: takes the start-up parameters the app hands the SDK
// without keeping them; keeps only its request-tracking switch.
package com.xm.ark.adcore.core;

import android.app.Activity;

import java.util.List;

public class SceneAdParams {
    private volatile boolean enableMTrack;

    private SceneAdParams() {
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
        private Builder() {
        }

        public Builder oOO00o0o(int value) {
            return this;
        }

        public Builder oOOoo(Class<? extends Activity> value) {
            return this;
        }

        public Builder ooOo0oO(Class<?> value) {
            return this;
        }

        public Builder OO00O00(int value) {
            return this;
        }

        public Builder o0oooOOo(String value) {
            return this;
        }

        public Builder oooOOOoo(String value) {
            return this;
        }

        public Builder oOOoOOOO(String value) {
            return this;
        }

        public Builder O000o0oO(String value) {
            return this;
        }

        public Builder o0O0o00(int value) {
            return this;
        }

        public Builder o0oOoOoO(int value) {
            return this;
        }

        public Builder oO00OoO(String value) {
            return this;
        }

        public Builder ooO000(String value) {
            return this;
        }

        public Builder o0OoO0OO(int value) {
            return this;
        }

        public Builder o0oo0O0(String value) {
            return this;
        }

        public Builder o0o0Oo0O(String value) {
            return this;
        }

        public Builder oo0ooo0(String value) {
            return this;
        }

        public Builder oo000o(String value) {
            return this;
        }

        public Builder o0O0ooO(String value) {
            return this;
        }

        public Builder ooO0Oo0O(String value) {
            return this;
        }

        public Builder o00OO(String value) {
            return this;
        }

        public Builder oOOOOo00(ValueSupplier<String> value) {
            return this;
        }

        public Builder ooOOoo0(ValueSupplier<String> value) {
            return this;
        }

        public Builder o0o0OO0O(boolean value) {
            return this;
        }

        public Builder o0oOoo(String value) {
            return this;
        }

        public Builder o0oOoO0o(String value) {
            return this;
        }

        public Builder o00oo0O(String value) {
            return this;
        }

        public Builder o0O00o0(String value) {
            return this;
        }

        public Builder oO0o0o0(String value) {
            return this;
        }

        public Builder oOoOoooo(String value) {
            return this;
        }

        public Builder oO0O00O(String value) {
            return this;
        }

        public Builder O0O00(String value) {
            return this;
        }

        public Builder oO00o000(String value) {
            return this;
        }

        public Builder ooOo0o0O(String value) {
            return this;
        }

        public Builder OO0OO0(String value) {
            return this;
        }

        public Builder O00ooo0O(String value) {
            return this;
        }

        public Builder oOOO00o0(boolean value) {
            return this;
        }

        public Builder oO0o0000(String value) {
            return this;
        }

        public Builder o0o00oO(boolean value) {
            return this;
        }

        public Builder ooo0000O(boolean value) {
            return this;
        }

        public Builder oOo00o0o(String value) {
            return this;
        }

        public Builder oOO0oOOo(String value) {
            return this;
        }

        public Builder oO000Ooo(String value) {
            return this;
        }

        public Builder oOoOoOo0(String value) {
            return this;
        }

        public Builder oO0Oo0O(boolean value) {
            return this;
        }

        public Builder oOo0oooo(List<String> value) {
            return this;
        }

        public Builder o0oo00oO(int value) {
            return this;
        }

        public SceneAdParams o0OoOoo0() {
            return new SceneAdParams();
        }
    }
}
