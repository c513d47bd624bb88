// Stand-in for the game (Minecraft 1.21.1, not available here): the camera perspective.
package net.minecraft;

/** First person, third person from behind, third person from the front. */
public enum class_5498 {
    field_26664("first_person"),
    field_26665("third_person_back"),
    field_26666("third_person_front");

    private final String label;

    class_5498(String label) { this.label = label; }

    @Override
    public String toString() { return label; }
}
