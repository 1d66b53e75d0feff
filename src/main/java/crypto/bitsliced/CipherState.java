/*
 * Holds the 64-bit words that the BlockTransform passes work on, as plain package-private long
 * fields that each pass reads and overwrites in place rather than as arrays. Because every word is
 * a Java long, one state carries 64 lanes at once, one per bit position, and a single bitwise
 * operation on two words acts on all lanes together. The class has no constructor or methods of
 * its own, so every field starts at zero and the order between passes is left to the callers.
 */
package crypto.bitsliced;

/**
 * The bit-sliced words that the circuits read and rewrite in place: bit k of each word is one
 * lane, independent of the others.
 */
final class CipherState {
    /**
     * Working words named by letters; like every field here they are read and written directly by
     * the passes, so renaming or removing one breaks each pass that names it.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, X, Y, Z, a, aA, aB;
    long aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW;
    long aX, aY, aZ, aa, ab, ac, ad, ae, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as;
    long at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM;
    long bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh;
    long bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, ca, cb;
    long cc, cd, ce, cf, cg, ch, ci, d, e, f, g, i, j, k, l, m, n, o, q, r, s, u, v, w, x, y;
    /**
     * The numbered slice words start here and run on to slice194; as separate fields rather than
     * array slots, code reaches them by name, never by a computed index.
     */
    long z, slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9;
    long slice10, slice11, slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19;
    long slice20, slice21, slice22, slice23, slice24, slice25, slice26, slice27, slice28, slice29;
    long slice30, slice31, slice32, slice33, slice34, slice35, slice36, slice37, slice38, slice39;
    long slice40, slice41, slice42, slice43, slice44, slice45, slice46, slice47, slice48, slice49;
    long slice50, slice51, slice52, slice53, slice54, slice55, slice56, slice57, slice58, slice59;
    long slice60, slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69;
    long slice70, slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79;
    long slice80, slice81, slice82, slice83, slice84, slice85, slice86, slice87, slice88, slice89;
    long slice90, slice91, slice92, slice93, slice94, slice95, slice96, slice97, slice98, slice99;
    long slice100, slice101, slice102, slice103, slice104, slice105, slice106, slice107, slice108;
    long slice109, slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice118;
    long slice119, slice120, slice121, slice122, slice123, slice124, slice125, slice126, slice127;
    long slice128, slice129, slice130, slice131, slice132, slice133, slice134, slice135, slice136;
    long slice137, slice138, slice139, slice140, slice141, slice142, slice143, slice144, slice145;
    long slice146, slice147, slice148, slice149, slice150, slice151, slice152, slice153, slice154;
    long slice155, slice156, slice157, slice158, slice159, slice160, slice161, slice162, slice163;
    long slice164, slice165, slice166, slice168, slice169, slice170, slice171, slice172, slice173;
    long slice175, slice176, slice177, slice179, slice180, slice181, slice182, slice183, slice184;
    long slice185, slice186, slice187, slice188, slice189, slice190, slice191, slice192, slice193;
    long slice194;
}
