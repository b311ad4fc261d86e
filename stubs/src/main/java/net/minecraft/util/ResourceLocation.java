// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.util;

/** Stand-in for the game: a namespaced id such as minecraft:stone; the namespace defaults to minecraft. */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * Kept as given here; the game lowercases both parts.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String func_110624_b() { // getResourceDomain
        return namespace;
    }

    public String func_110623_a() { // getResourcePath
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
