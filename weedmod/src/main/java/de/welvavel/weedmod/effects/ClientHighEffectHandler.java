/*
 * Draws a pulsing translucent green tint over the screen while the local player has the HIGH
 * effect from ModEffects. It runs after the vanilla vignette overlay, takes its opacity from the
 * effect amplifier and its colour from world time, and fills one screen-sized quad.
 */
package de.welvavel.weedmod.effects;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "weedmod", value = Dist.CLIENT)
public class ClientHighEffectHandler {

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        // Only the vignette pass goes on, so the quad is drawn once per GUI pass.
        if (event.getOverlay() != VanillaGuiOverlay.VIGNETTE.type())
            return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null)
            return;

        if (!player.m_21023_(ModEffects.HIGH.get()))
            return;

        int effectAmplifier = player.m_21124_(ModEffects.HIGH.get()).m_19564_();
        // Amplifier 0 gives 0.2 and amplifier 3 gives 0.5, so stronger effects tint more.
        float intensity = 0.2F + (effectAmplifier * 0.1F);

        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();
        long time = player.m_9236_().m_46467_();
        float pulse = (float) Math.sin(time * 0.05F) * 0.05F;
        // The pulse swings by ±0.05; at amplifier 3 with a peak pulse, 0.55 is capped to 0.5.
        float alpha = Math.min(intensity + pulse, 0.5F);

        // Depth testing is off so scene depth never hides the flat quad; depth testing and
        // blending are reset at the end.
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        Matrix4f matrix = new org.joml.Matrix4f();
        matrix.translate(0.0F, 0.0F, -90.0F);

        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        RenderSystem.setShader(GameRenderer::m_172811_);

        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // Green ranges from about 0.32 to 0.48 and red from 0.02 to 0.08, at different rates, so
        // the hue drifts.
        float greenPulse = 0.15F + 0.08F * (float) Math.sin(time * 0.04);
        float g = 0.25F + greenPulse;
        float r = 0.05F + 0.03F * (float) Math.sin(time * 0.03);
        float b = 0.05F;

        // Each corner shades its colour slightly differently, giving a faint gradient.
        buffer.m_252986_(matrix, 0, screenHeight, 0)
                .m_85950_(r, g, b, alpha).m_5752_();

        buffer.m_252986_(matrix, screenWidth, screenHeight, 0)
                .m_85950_(r * 0.8F, g * 0.9F, b, alpha).m_5752_();

        buffer.m_252986_(matrix, screenWidth, 0, 0)
                .m_85950_(r, g * 1.05F, b, alpha).m_5752_();

        buffer.m_252986_(matrix, 0, 0, 0)
                .m_85950_(r * 0.9F, g, b * 0.8F, alpha).m_5752_();

        BufferUploader.m_231202_(buffer.m_231175_());

        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }
}
