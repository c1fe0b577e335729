// Stand-in for the game's class of the same name.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public String getPath() {
        return path;
    }
}
