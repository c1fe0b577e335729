// Stand-in for the game's class.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public String getPath() {
        return path;
    }
}
