/*
 * Draws a screen listing each tab-list player whose cheat look-up marks them a cheater, followed
 * by their tags other than safelist ones in red, and shows a tag's reason as hovering text under
 * the mouse. Players whose look-up is still loading, or every player when CheatApi has no base
 * URL, are skipped until a later frame.
 */
package com.melretix.gui;

import com.melretix.hypixel.CheatApi;
import com.melretix.hypixel.CheatInfo;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.util.EnumChatFormatting;

public class CheaterGui extends GuiScreen {

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_73732_a(field_146289_q, EnumChatFormatting.RED + "Cheaters in this game", field_146294_l / 2, 10, 0xFFFFFF);
        int y = 30;
        List<String> hovered = null;
        for (NetworkPlayerInfo info : field_146297_k.field_71439_g.field_71174_a.func_175106_d()) {
            String name = info.func_178845_a().getName();
            CheatInfo cheat = CheatApi.get().lookup(name);
            if (cheat == null || !cheat.cheater) continue;
            func_73731_b(field_146289_q, name, 20, y, 0xFFFFFF);
            // Tags start 10 pixels past the end of the name drawn at x 20, and each next tag
            // starts 10 pixels after the last one.
            int x = 30 + field_146289_q.func_78256_a(name);
            for (CheatInfo.Tag tag : cheat.tags) {
                // Safelist tags vouch for a player, as in the team report.
                if (tag.safelistOnly()) continue;
                int width = field_146289_q.func_78256_a(tag.tag);
                func_73731_b(field_146289_q, EnumChatFormatting.RED + tag.tag, x, y, 0xFFFFFF);
                if (mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + field_146289_q.field_78288_b) {
                    hovered = Collections.singletonList(tag.reason);
                }
                x += width + 10;
            }
            y += 12;
        }
        if (hovered != null) func_146283_a(hovered, mouseX, mouseY);
    }
}
