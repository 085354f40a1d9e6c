// Stand-in for PipeZ.
package de.maxhenkel.pipez.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Unlike the PipeZ pipe, this one has no tile entity and a full-cube shape.
 */
public class PipeBlock extends Block {
    public PipeBlock() {
        super(Properties.func_200945_a(Material.field_151573_f));
    }
}
