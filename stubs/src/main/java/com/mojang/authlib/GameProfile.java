// Stand-in for Mojang's authlib: only the members TAC calls.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    final UUID id;
    final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
