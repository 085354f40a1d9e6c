// Stand-in for Forge 36: loads one mod class as the game's loader does.
package net.minecraftforge.fml.javafmlmod;

import java.lang.reflect.Field;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.model.SimpleBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    public static void load(Class<?> modClass) throws Exception {
        List<Class<?>> classes = classesOf(modClass);
        for (Class<?> type : classes) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(CapabilityInject.class)) {
                    CapabilityManager.INSTANCE.injectTargets.add(field);
                }
            }
        }
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.get().modEventBus = modBus;
        modClass.getConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // One Register event carries every registry here, while Forge posts a separate Register
        // event for each registry type in turn.
        modBus.post(new RegistryEvent.Register());
        modBus.post(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            Map<ResourceLocation, IBakedModel> models = new HashMap<>();
            // Each block and item gets a plain single-sprite model, where Forge bakes the models
            // it loads from resources.
            for (Block block : ForgeRegistries.BLOCKS) {
                models.put(new ModelResourceLocation(block.getRegistryName(), ""), plainModel(block.getRegistryName()));
            }
            for (Item item : ForgeRegistries.ITEMS) {
                models.put(new ModelResourceLocation(item.getRegistryName(), "inventory"), plainModel(item.getRegistryName()));
            }
            modBus.post(new ModelBakeEvent(models));
            Minecraft.func_71410_x().func_175602_ab().models = models;
            modBus.post(new ColorHandlerEvent.Block(Minecraft.func_71410_x().func_184125_al()));
        }
    }

    private static IBakedModel plainModel(ResourceLocation name) {
        return new SimpleBakedModel(new TextureAtlasSprite(name));
    }

    /** The classes of the mod class's package and its subpackages, from its directory or jar. */
    private static List<Class<?>> classesOf(Class<?> modClass) throws Exception {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        if (Files.isRegularFile(root)) {
            root = FileSystems.newFileSystem(root, (ClassLoader) null).getPath("/");
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace(file.getFileSystem().getSeparator(), "."),
                            false, modClass.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
