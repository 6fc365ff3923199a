/*
 * Immutable record of a captured shulker's color, health and custom name, kept on crate stacks,
 * with a codec to persist it and a test for the empty marker.
 */
package com.calnelia.shulkertransporter.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record CapturedShulker(int colorId, float health, String customName) {
    // A color id of -2 marks an empty crate; -1 is an undyed shulker.
    public static final CapturedShulker EMPTY = new CapturedShulker(-2, 0.0F, "");

    /**
     * A stored component with none of these fields decodes as an undyed shulker at 30 health with
     * no name, so it reads as a filled crate and not as EMPTY.
     */
    public static final Codec<CapturedShulker> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("color_id", -1).forGetter(CapturedShulker::colorId),
            Codec.FLOAT.optionalFieldOf("health", 30.0F).forGetter(CapturedShulker::health),
            Codec.STRING.optionalFieldOf("custom_name", "").forGetter(CapturedShulker::customName)
    ).apply(instance, CapturedShulker::new));

    /**
     * Only the -2 color id counts as empty; health and name play no part in the check.
     */
    public boolean containsShulker() {
        return colorId != -2;
    }
}
