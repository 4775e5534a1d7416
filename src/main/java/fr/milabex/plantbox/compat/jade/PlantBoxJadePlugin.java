/*
 * Adds plant box details to Jade's block tooltip. On the server, PlantBoxDataProvider writes
 * growth progress, the maximum and each non-empty input slot into a data tag. On the client,
 * PlantBoxComponentProvider reads that tag back and shows a percentage with a coloured bar or an
 * idle line, then one line per filled slot, or an empty notice. Both providers share the
 * PLANT_BOX_DATA uid, which pairs the data with the tooltip. The server provider is registered on
 * the block entity class and the client provider on the block class.
 */
package fr.milabex.plantbox.compat.jade;

import fr.milabex.plantbox.block.PlantBoxBlock;
import fr.milabex.plantbox.blockentity.PlantBoxBlockEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin
public class PlantBoxJadePlugin implements IWailaPlugin {

    static final ResourceLocation PLANT_BOX_DATA = ResourceLocation.fromNamespaceAndPath("plantbox", "plant_box_data");

    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerBlockDataProvider(new PlantBoxDataProvider(), PlantBoxBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(new PlantBoxComponentProvider(), PlantBoxBlock.class);
    }

    public static class PlantBoxDataProvider implements IServerDataProvider<BlockAccessor> {

        @Override
        public void appendServerData(CompoundTag data, BlockAccessor accessor) {
            // For any other block entity nothing is written, so the tag lacks GrowthProgress and
            // appendTooltip returns early.
            if (accessor.getBlockEntity() instanceof PlantBoxBlockEntity plantBox) {
                data.putInt("GrowthProgress", plantBox.getGrowthProgress());
                data.putInt("MaxGrowth", plantBox.getMaxGrowthTime());

                CompoundTag slotsTag = new CompoundTag();
                ItemStack tool = plantBox.getInventory().getStackInSlot(PlantBoxBlockEntity.SLOT_TOOL);
                ItemStack soil = plantBox.getInventory().getStackInSlot(PlantBoxBlockEntity.SLOT_SOIL);
                ItemStack plant = plantBox.getInventory().getStackInSlot(PlantBoxBlockEntity.SLOT_PLANT);

                // Only filled slots get a key, so on the client a missing key is what marks a slot
                // as empty.
                if (!tool.isEmpty()) {
                    slotsTag.put("Tool", tool.save(accessor.getLevel().registryAccess()));
                }
                if (!soil.isEmpty()) {
                    slotsTag.put("Soil", soil.save(accessor.getLevel().registryAccess()));
                }
                if (!plant.isEmpty()) {
                    slotsTag.put("Plant", plant.save(accessor.getLevel().registryAccess()));
                }

                data.put("Slots", slotsTag);
            }
        }

        @Override
        public ResourceLocation getUid() {
            return PlantBoxJadePlugin.PLANT_BOX_DATA;
        }
    }

    public static class PlantBoxComponentProvider implements IBlockComponentProvider {

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            CompoundTag serverData = accessor.getServerData();

            // Shows nothing until server data containing the progress key has arrived.
            if (!serverData.contains("GrowthProgress")) return;

            int progress = serverData.getInt("GrowthProgress");
            int maxProgress = serverData.getInt("MaxGrowth");
            // For example, 150 of 600 gives 25.0%. A maximum of zero yields 0 instead of dividing
            // by zero.
            float percentage = maxProgress > 0 ? (float) progress / maxProgress * 100 : 0;

            // A progress of 0 shows the idle line even when all inputs are present, such as on the
            // tick right after a harvest.
            if (progress > 0) {
                Component progressText = Component.translatable("jade.plantbox.growth",
                        String.format("%.1f", percentage))
                        .withStyle(style -> style.withColor(getProgressColor(percentage)));
                tooltip.add(progressText);

                tooltip.add(createProgressBar(percentage));
            } else {
                tooltip.add(Component.translatable("jade.plantbox.idle")
                        .withStyle(style -> style.withColor(0x808080)));
            }

            CompoundTag slotsTag = serverData.getCompound("Slots");

            if (slotsTag.contains("Tool")) {
                ItemStack tool = ItemStack.parseOptional(accessor.getLevel().registryAccess(), slotsTag.getCompound("Tool"));
                if (!tool.isEmpty()) {
                    tooltip.add(Component.literal("🔧 ").append(tool.getHoverName())
                            .withStyle(style -> style.withColor(0xFFAA00)));
                }
            }

            if (slotsTag.contains("Soil")) {
                ItemStack soil = ItemStack.parseOptional(accessor.getLevel().registryAccess(), slotsTag.getCompound("Soil"));
                if (!soil.isEmpty()) {
                    tooltip.add(Component.literal("🟫 ").append(soil.getHoverName())
                            .withStyle(style -> style.withColor(0x8B4513)));
                }
            }

            if (slotsTag.contains("Plant")) {
                ItemStack plant = ItemStack.parseOptional(accessor.getLevel().registryAccess(), slotsTag.getCompound("Plant"));
                if (!plant.isEmpty()) {
                    tooltip.add(Component.literal("🌱 ").append(plant.getHoverName())
                            .withStyle(style -> style.withColor(0x00FF00)));
                }
            }

            // The empty notice depends only on which keys were sent, so it appears only when none
            // of the three slots was stored.
            if (!slotsTag.contains("Tool") && !slotsTag.contains("Soil") && !slotsTag.contains("Plant")) {
                tooltip.add(Component.translatable("jade.plantbox.empty")
                        .withStyle(style -> style.withColor(0xFF0000)));
            }
        }

        private Component createProgressBar(float percentage) {
            int barLength = 20;
            // Cells are truncated, not rounded: 25% fills 5 of 20 cells, and 99.8% fills 19.
            int filled = (int) ((percentage / 100.0f) * barLength);
            StringBuilder bar = new StringBuilder("│");

            for (int i = 0; i < barLength; i++) {
                if (i < filled) {
                    bar.append("█");
                } else {
                    bar.append("░");
                }
            }
            bar.append("│");

            return Component.literal(bar.toString())
                    .withStyle(style -> style.withColor(getProgressColor(percentage)));
        }

        /**
         * Thresholds are exclusive, so exactly 25.0 is orange. Full green needs 100 or more.
         * Because the block entity resets at 600 ticks, the highest value it reports is 599/600,
         * or 99.8%, which shows light green.
         */
        private int getProgressColor(float percentage) {
            if (percentage < 25) return 0xFF0000;
            if (percentage < 50) return 0xFFA500;
            if (percentage < 75) return 0xFFFF00;
            if (percentage < 100) return 0x90EE90;
            return 0x00FF00;
        }

        @Override
        public ResourceLocation getUid() {
            return PlantBoxJadePlugin.PLANT_BOX_DATA;
        }
    }
}
