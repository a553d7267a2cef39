// Stand-in for the maker's utils library (com.blizzard.tool), not served here: a deterministic id per key and type.
package com.blizzard.tool.utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class IdGenerator {
    private static final IdGenerator INSTANCE = new IdGenerator();

    private IdGenerator() {}

    public static IdGenerator getInstance() {
        return INSTANCE;
    }

    public String generateId(String key, String type) {
        return UUID.nameUUIDFromBytes((key + type).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
