// Stand-in for Media3's Player.Listener (obfuscated l0.L_2). The stand-in player calls y(playbackState) with
// 2 buffering, 3 ready and 4 ended, K(isPlaying) and o(error); the rest are here for the app's overrides.
package l0;

import java.util.List;

public interface L_2 {
    default void A(c0_2 tracks) {}

    default void B(boolean enabled) {}

    default void C(H_2 parameters) {}

    default void D(int width, int height) {}

    default void E(C_2 deviceInfo) {}

    default void F(I_2 metadata) {}

    default void G(Z_2 videoSize) {}

    default void I(int reason, M_2 oldPosition, M_2 newPosition) {}

    default void J(X_2 format) {}

    default void K(boolean isPlaying) {}

    default void b(int value) {}

    default void e(H_2 parameters) {}

    default void g(int value) {}

    default void i(int value) {}

    default void j(J_2 commands) {}

    default void o(K error) {}

    default void p(boolean enabled) {}

    default void r() {}

    default void s(boolean enabled) {}

    default void t(List cues) {}

    default void u(E_2 metadata) {}

    default void v(int reason, boolean enabled) {}

    default void w(int reason, boolean enabled) {}

    default void x(z_2 mediaItem, int reason) {}

    default void y(int playbackState) {}

    default void z(n0.c_2 cueGroup) {}
}
