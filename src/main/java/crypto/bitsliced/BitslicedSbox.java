/*
 * Runs one fixed, branch-free boolean circuit over two CipherState objects, reading and
 * overwriting their fields in place. The constructors only store references to the main state and
 * to a second state called scene. processBlock then executes one long straight-line sequence of
 * AND, OR, XOR and AND-NOT steps. It uses the fields of state and the single capital-letter fields
 * of scene as inputs, temporaries and outputs. Because only bitwise operators appear, each bit
 * position of the fields is computed independently by the same circuit. Nothing is reset between
 * calls, so each call starts from whatever the previous call, or any other holder of the two
 * states, left behind.
 */
package crypto.bitsliced;

/**
 * Bitsliced boolean circuit step applied in place to the shared cipher state.
 */
final class BitslicedSbox implements BlockTransform {
  /**
   * Held by reference, so every write in processBlock is visible to any other code holding the
   * same CipherState. The circuit both reads its inputs from this object and leaves its results in
   * it.
   */
  final CipherState state;

  /**
   * The state is stored, not copied. A null state is accepted here and fails with
   * NullPointerException at the first field read in processBlock.
   */
  BitslicedSbox(final CipherState state) {
    this.state = state;
  }

  /** The second state the circuit reads and rewrites; null with the one-state constructor. */
  CipherState scene;

  /**
   * Chains to the one-state constructor so state is set first, then records scene. processBlock
   * dereferences scene after ce, bS, br and bU have already been overwritten, so a null scene
   * throws NullPointerException with those state fields already changed.
   */
  BitslicedSbox(final CipherState state, final CipherState scene) {
    this(state);
    this.scene = scene;
  }

  /**
   * Executes the whole circuit once per call with no branches and no loops, so every call performs
   * the same sequence of field reads and writes whatever the values are. The computation reads and
   * writes only fields of state and scene. Statement order is significant: many fields serve first
   * as inputs and are later reused as temporaries, so moving a write earlier changes what every
   * later read of that field sees.
   */
  @Override
  public void processBlock(final byte[] in, final byte[] out) {
    CipherState s = this.state;

    s.ce = s.bq ^ s.ce;

    // Together with the step above, ce ends up as entry bq ^ ce ^ z before being folded into bS.
    s.ce = s.ce ^ s.z;
    s.bS = s.ce ^ s.bS;
    s.br = s.z & s.br;
    s.br = s.bU ^ s.br;
    // bU was consumed just above with its entry value; from here on it holds b ^ ad.
    s.bU = s.b ^ s.ad;
    s.ce = s.bU ^ scene.N;
    s.bq = scene.N | s.bU;
    // The pair computes N & ~bU. With bU=1 and N=0, the OR gives 1 and XOR with bU gives 0. With
    // bU=0 and N=1, the OR gives 1 and XOR with 0 gives 1.
    s.bq = s.bU ^ s.bq;
    s.av = s.bq ^ s.av;
    s.bq = scene.N | s.bU;
    s.bq = s.bq & ~s.al;
    s.bq = s.bZ ^ s.bq;
    s.bP = s.bq ^ s.bP;
    s.bq = s.b & ~scene.N;
    s.bq = s.ad ^ s.bq;
    s.bq = s.al | s.bq;
    s.bq = s.bI ^ s.bq;
    s.bq = scene.V | s.bq;
    s.bq = s.av ^ s.bq;

    s.av = s.b ^ s.r;
    s.av = s.av & s.z;
    // av now holds ((b ^ r) & z) ^ bR using the entry values of r and bR, which are both replaced
    // further down.
    s.av = s.bR ^ s.av;

    s.av = s.al & ~s.av;
    s.av = s.br ^ s.av;
    s.aV = s.av ^ s.aV;
    // scene.A is updated here, so every later read of A in this call sees the new value.
    scene.A = s.aV ^ scene.A;
    s.aV = scene.A & ~scene.Q;
    s.av = scene.Q | scene.A;

    // bR is reused as a temporary for ad & b only after its entry value was consumed into av
    // above. Moving this earlier would feed the product, not the input, into av.
    s.bR = s.ad & s.b;
    s.bI = s.bR & s.al;
    s.bI = s.bL ^ s.bI;

    s.bI = s.bI & ~scene.V;
    s.bF = s.bR ^ s.bF;

    s.as = s.bF ^ s.as;

    s.as = scene.V | s.as;
    s.bF = s.bR & ~scene.N;

    s.bF = s.bU ^ s.bF;

    s.bF = s.al | s.bF;

    s.bF = s.ce ^ s.bF;
    s.aH = s.bF ^ s.aH;
    s.aH = s.aH | scene.F;
    s.aH = s.au ^ s.aH;
    s.ag = s.aH ^ s.ag;
    s.aH = scene.Q & ~s.ag;
    s.au = scene.A & ~s.ag;

    s.bF = scene.N | s.bR;
    s.bF = s.aN ^ s.bF;
    s.aN = s.bR & ~scene.N;
    // The two steps give bR & N. With bR=1 and N=1, bR & ~N is 0 and XOR with bR gives 1. With
    // bR=1 and N=0, it is 1 and the XOR gives 0.
    s.aN = s.bR ^ s.aN;

    s.bU = s.aN & ~s.al;

    s.bU = s.aL ^ s.bU;

    s.bI = s.bU ^ s.bI;
    s.bI = s.bI | scene.F;
    s.bI = s.bq ^ s.bI;
    s.ai = s.bI ^ s.ai;
    // bI and bq split ai by g: bI keeps ai where g is 1, and bq keeps it where g is 0 before being
    // masked by o.
    s.bI = s.g & s.ai;
    s.bq = s.g & ~s.ai;
    s.bq = s.bq & s.o;

    s.bq = s.ai ^ s.bq;
    s.bh = s.ai ^ s.bh;

    s.bU = s.ai & ~scene.M;

    // aL takes g & bU before bU is overwritten with the same product. Both copies are needed
    // because bU goes on to be rewritten while aL waits for the new scene.E.
    s.aL = s.g & s.bU;
    s.bU = s.g & s.bU;

    s.bU = s.ai ^ s.bU;
    s.cf = s.bU ^ s.cf;

    s.bU = s.bU & ~s.o;

    s.bU = s.ai ^ s.bU;

    s.bL = scene.M & ~s.ai;
    s.bZ = s.g & s.bL;
    // bZ becomes bL & ~g: where g is 1 the XOR cancels bL, and where g is 0 it keeps it.
    s.bZ = s.bL ^ s.bZ;
    s.bZ = s.bZ & ~s.o;

    s.bL = s.g & s.bL;
    s.bL = s.o & ~s.bL;
    s.bL = s.bh ^ s.bL;
    s.bh = scene.M | s.ai;

    s.bc = s.g & ~s.bh;

    s.bI = s.bh ^ s.bI;
    s.bI = s.o & ~s.bI;

    s.bC = s.bh & ~s.ai;
    s.bC = s.g & ~s.bC;
    s.bC = s.bh ^ s.bC;
    s.bh = scene.M & s.ai;
    s.aT = s.bh ^ s.g;

    s.aT = s.o | s.aT;

    s.be = s.ai & ~s.bh;
    s.bg = s.g & ~s.be;

    s.ao = s.bg & s.o;

    s.bg = s.o | s.bg;

    s.bg = s.cd ^ s.bg;
    s.be = s.g & ~s.be;

    s.be = s.bh ^ s.be;
    s.aT = s.be ^ s.aT;
    s.aO = s.bh ^ s.aO;
    s.aO = s.o & s.aO;

    s.aO = s.cd ^ s.aO;
    // cd is read twice above, into bg and aO, with its entry value before being reused here. This
    // line must stay after them.
    s.cd = scene.M ^ s.ai;
    s.bG = s.g & ~s.cd;
    s.bG = s.bh ^ s.bG;
    s.bI = s.bG ^ s.bI;

    s.cd = s.cd ^ s.g;

    s.ao = s.cd ^ s.ao;
    s.cb = s.aN ^ s.cb;
    s.cb = scene.V | s.cb;
    s.cb = s.bf ^ s.cb;

    s.cb = s.cb & ~scene.F;
    s.cb = s.bP ^ s.cb;
    s.k = s.cb ^ s.k;

    s.bR = s.ad & ~s.bR;
    s.bR = scene.N | s.bR;
    s.bR = s.bY ^ s.bR;
    s.bY = s.al & ~s.bR;
    s.bY = s.ce ^ s.bY;
    s.am = s.bY ^ s.am;
    s.bR = s.bR & ~s.al;
    s.bR = s.bF ^ s.bR;
    s.as = s.bR ^ s.as;
    s.as = s.as & ~scene.F;
    s.as = s.am ^ s.as;
    s.i = s.as ^ s.i;
    // Several temporaries below are set to the same i & G or i & ~G product because each is then
    // consumed and rewritten along a different path.
    s.as = s.i & ~scene.G;
    s.am = s.i & scene.G;
    s.bR = s.am & ~s.y;

    s.bF = s.am & ~s.y;

    s.bY = s.i & scene.G;
    s.ce = s.i & ~scene.G;
    // ce becomes i | G: i=1, G=0 gives 1 ^ 0 = 1; i=0, G=1 gives 0 ^ 1 = 1; i=0, G=0 gives 0.
    s.ce = scene.G ^ s.ce;
    s.cb = s.i & scene.G;
    s.bP = s.i & ~scene.G;

    s.bf = s.j & ~s.b;
    s.bw = s.bf ^ s.bw;
    s.bw = s.bw & ~s.al;
    s.bw = s.br ^ s.bw;
    s.bV = s.bw ^ s.bV;
    // scene.E changes here. The block that follows mixes the new E with a and ac into many
    // temporaries that are consumed later.
    scene.E = s.bV ^ scene.E;
    s.aL = scene.E | s.aL;
    s.aL = s.bq ^ s.aL;
    s.bC = scene.E | s.bC;
    s.bC = s.be ^ s.bC;
    s.bZ = scene.E | s.bZ;
    s.bZ = s.aT ^ s.bZ;
    s.bN = scene.E ^ s.bN;
    s.aT = s.a | scene.E;
    // be reduces to a & ~E because aT is a | E.
    s.be = s.aT & ~scene.E;
    s.bq = s.ac & ~s.be;
    s.bq = s.a ^ s.bq;
    s.bV = s.ac & ~s.aT;
    // bV is aT ^ (ac & ~aT), which equals aT | ac.
    s.bV = s.aT ^ s.bV;
    s.bw = s.ac & ~s.aT;
    s.br = s.a & scene.E;
    s.aN = s.ac & s.br;
    s.aN = s.a ^ s.aN;
    s.cd = s.ac & s.br;
    s.bG = s.ac & s.br;
    s.bG = scene.E ^ s.bG;
    s.aD = s.a & ~scene.E;
    s.bw = s.aD ^ s.bw;
    s.bp = s.ac & s.aD;
    s.az = s.aD ^ s.ac;
    s.aJ = s.ac & s.aD;
    s.aJ = scene.E ^ s.aJ;
    s.aS = s.ac & s.aD;
    s.ch = s.ac & s.aD;
    s.ch = s.br ^ s.ch;
    s.aD = s.ac & s.aD;
    s.bh = s.bh & ~scene.E;
    s.bh = s.bc ^ s.bh;
    s.bc = s.ac & scene.E;
    s.bc = s.br ^ s.bc;

    s.ci = scene.E & ~s.a;
    s.bp = s.ci ^ s.bp;
    s.ci = s.ac & s.ci;
    s.bI = scene.E | s.bI;
    s.bI = s.bL ^ s.bI;
    s.bL = s.ac & scene.E;
    s.bL = s.a ^ s.bL;
    s.cf = s.cf & ~scene.E;
    s.cf = s.aO ^ s.cf;
    s.bg = s.bg & ~scene.E;
    s.bg = s.ao ^ s.bg;
    s.ao = s.a ^ scene.E;
    s.aO = s.ac & ~s.ao;
    s.ci = s.ao ^ s.ci;
    s.aS = s.ao ^ s.aS;
    s.ao = s.ac & ~s.ao;
    s.ao = s.a ^ s.ao;
    s.bU = s.bU & ~scene.E;
    s.bU = s.aF ^ s.bU;
    s.ap = s.bf ^ s.ap;
    s.bs = s.ap ^ s.bs;
    s.aR = s.bs ^ s.aR;
    s.aR = scene.H & ~s.aR;
    s.aR = s.n ^ s.aR;
    // scene.O is rewritten and the four following temporaries use the new value. aR and n, and
    // likewise bs and ap, are identical pairs that diverge later.
    scene.O = s.aR ^ scene.O;
    s.aR = s.y & ~scene.O;

    s.n = s.y & ~scene.O;
    s.bs = scene.O | s.y;

    s.ap = scene.O | s.y;

    s.bf = s.r | s.b;
    // bf reduces to r & ~b: when b is 1 the OR and XOR cancel to 0, and when b is 0 the result is
    // r.
    s.bf = s.b ^ s.bf;
    s.bf = s.bf & s.z;

    s.bf = s.ca ^ s.bf;
    s.aM = s.bf ^ s.aM;
    s.aM = scene.H & ~s.aM;
    s.aM = s.bS ^ s.aM;
    s.m = s.aM ^ s.m;
    s.ba = s.ba & ~s.c;
    s.ba = s.bJ ^ s.ba;
    s.aC = s.ba ^ s.aC;
    s.aC = s.ae | s.aC;
    s.aC = s.bu ^ s.aC;
    // scene.L changes here, and the block that follows masks many state fields with the new L
    // before combining them. s reads ax here before ax is itself rewritten a few steps later.
    scene.L = s.aC ^ scene.L;
    s.aq = scene.L & s.aq;
    s.aq = s.s ^ s.aq;
    s.aq = s.aq | s.aj;
    s.s = scene.L & s.ax;
    s.s = s.an ^ s.s;
    s.s = s.bA | s.s;
    s.bK = scene.L & s.bK;
    s.bK = s.aQ ^ s.bK;
    s.aA = scene.L & ~s.aA;
    s.aA = s.by ^ s.aA;
    s.aw = scene.L & s.aw;
    s.aw = s.ay ^ s.aw;
    s.aw = s.aw | s.aj;
    s.ay = scene.L & ~s.bo;
    s.ay = s.aB ^ s.ay;
    s.s = s.ay ^ s.s;
    s.ax = scene.L & s.ax;
    s.ax = s.bO ^ s.ax;
    s.ax = s.bA | s.ax;
    s.bv = scene.L & s.bv;
    s.bv = s.at ^ s.bv;
    s.bv = s.bv & ~s.aj;
    s.aG = scene.L & ~s.aG;
    s.aG = s.ar ^ s.aG;
    s.aq = s.aG ^ s.aq;
    // q is updated and, together with i, G, y and a, drives the long block below that produces an,
    // aB, bR and bO for use once ak is known.
    s.q = s.aq ^ s.q;
    s.aq = scene.G & s.q;
    s.cb = s.aq ^ s.cb;
    s.cb = s.y | s.cb;
    s.aG = scene.G & ~s.aq;
    s.aG = s.i & ~s.aG;
    s.aG = s.aq ^ s.aG;

    s.ar = s.i & s.aq;
    s.at = s.i & s.q;
    s.bO = s.at & ~s.y;

    s.bO = s.ce ^ s.bO;

    s.at = s.y | s.at;

    s.ay = scene.G & ~s.q;
    s.ay = s.ay ^ s.i;

    s.bF = s.ay ^ s.bF;

    s.bF = s.bF & ~s.a;

    s.aB = s.q & ~scene.G;
    s.by = s.i & s.aB;
    s.by = s.aq ^ s.by;
    s.by = s.y | s.by;
    s.by = s.aG ^ s.by;
    s.bY = s.aB ^ s.bY;

    s.aG = s.bY & ~s.y;

    s.aG = s.as ^ s.aG;

    s.aG = s.aG & ~s.a;

    s.aG = s.bO ^ s.aG;
    s.bY = s.y & ~s.bY;

    s.bY = s.as ^ s.bY;
    s.bY = s.a | s.bY;
    s.bO = s.aB & ~s.a;
    s.aB = s.aB | s.y;
    s.aq = s.q | scene.G;
    s.aQ = s.aq ^ s.i;
    s.cb = s.aQ ^ s.cb;
    // aQ is (q | G) & ~G, which is q & ~G.
    s.aQ = s.aq & ~scene.G;
    s.bP = s.aQ ^ s.bP;
    s.an = s.bP | s.y;
    s.an = s.am ^ s.an;

    s.an = s.an & ~s.a;

    s.bP = s.bP | s.y;

    s.bP = s.ay ^ s.bP;
    s.bY = s.bP ^ s.bY;
    s.bP = s.i & ~s.aq;
    s.bP = s.aq ^ s.bP;
    s.bP = s.y & ~s.bP;

    s.bP = s.ce ^ s.bP;
    s.bO = s.bP ^ s.bO;
    // bP = q ^ G is shared by ce, at, bR and ar below before bP is reused.
    s.bP = s.q ^ scene.G;

    s.ce = s.i & s.bP;
    s.ce = s.aQ ^ s.ce;
    s.aB = s.ce ^ s.aB;

    s.aB = s.aB & ~s.a;

    s.aB = s.by ^ s.aB;

    s.at = s.bP ^ s.at;

    s.bF = s.at ^ s.bF;

    s.bR = s.bP ^ s.bR;

    s.bR = s.a | s.bR;

    s.bR = s.cb ^ s.bR;

    s.ar = s.bP ^ s.ar;
    s.ar = s.y & s.ar;
    s.ar = s.as ^ s.ar;
    s.an = s.ar ^ s.an;
    s.bl = scene.L & s.bl;

    s.bl = s.bB ^ s.bl;

    s.ax = s.bl ^ s.ax;
    s.bo = scene.L & ~s.bo;
    s.bo = s.bD ^ s.bo;

    s.bo = s.bo | s.bA;
    s.bd = scene.L & ~s.bd;
    s.bd = s.bk ^ s.bd;
    s.bd = s.bd & ~s.aj;
    s.bd = s.aA ^ s.bd;
    s.w = s.bd ^ s.w;
    s.bh = s.w & ~s.bh;
    s.bh = s.bg ^ s.bh;
    scene.D = s.bh ^ scene.D;
    s.aL = s.aL & s.w;
    s.aL = s.bU ^ s.aL;
    // scene.H changes here. Reads of H earlier in this method saw its entry value, while the block
    // of H and P reads further down sees this new value.
    scene.H = s.aL ^ scene.H;
    s.bC = s.w & ~s.bC;
    s.bC = s.bI ^ s.bC;
    scene.Z = s.bC ^ scene.Z;
    s.cf = s.w & ~s.cf;
    s.cf = s.bZ ^ s.cf;
    // ad is rewritten here. Earlier uses of ad in this call read its entry value, while the F and
    // ad products below read the new one.
    s.ad = s.cf ^ s.ad;
    s.bn = scene.L & ~s.bn;

    s.bn = s.bM ^ s.bn;

    s.bo = s.bn ^ s.bo;
    s.bn = s.ah & s.bo;
    s.bn = s.ax ^ s.bn;
    s.ak = s.bn ^ s.ak;
    s.bn = s.ch & ~s.ak;
    s.bn = s.ao ^ s.bn;
    s.bn = scene.M & ~s.bn;
    s.ao = s.bq & ~s.ak;
    s.ao = s.bG ^ s.ao;
    s.aT = s.aT & ~s.ak;
    s.aT = s.aN ^ s.aT;
    s.aT = scene.M & ~s.aT;
    s.aJ = s.aJ & ~s.ak;
    s.aJ = s.bq ^ s.aJ;
    s.aN = s.ak & ~s.bp;
    s.aN = s.br ^ s.aN;
    s.bV = s.bV & ~s.ak;
    s.bV = scene.E ^ s.bV;
    s.aT = s.bV ^ s.aT;
    s.aT = scene.U | s.aT;
    s.bV = s.bq & ~s.ak;
    s.bV = s.ch ^ s.bV;
    s.bV = scene.M & s.bV;
    s.bL = s.ak | s.bL;
    s.bL = s.az ^ s.bL;
    s.bV = s.bL ^ s.bV;
    s.aT = s.bV ^ s.aT;
    s.l = s.aT ^ s.l;

    s.an = s.an & ~s.ak;

    s.an = s.bY ^ s.an;
    // scene.F changes here; the earlier OR and AND-NOT steps that used F saw its entry value.
    scene.F = s.an ^ scene.F;

    // These lines expand F and ad into their two-input combinations: an = F | ad, aT and az = F &
    // ~ad, bV = F & ad, bL and bM = ad & ~F, bG = F ^ ad. For example, F=1 and ad=0 gives an=1,
    // aT=1, bV=0, bL=0, bG=1.
    s.an = scene.F | s.ad;
    s.aT = s.an & ~s.ad;
    s.bV = s.ad & scene.F;
    s.bL = s.ad & ~s.bV;
    s.az = scene.F & ~s.ad;
    s.bG = scene.F ^ s.ad;
    s.bM = s.ad & ~scene.F;
    s.aS = s.aS & ~s.ak;
    s.aS = s.be ^ s.aS;
    s.be = s.ak | s.ci;
    s.be = s.bw ^ s.be;
    s.be = scene.M & ~s.be;
    s.be = s.aJ ^ s.be;
    s.aG = s.ak | s.aG;
    s.aG = s.bF ^ s.aG;
    s.aG = s.aG ^ s.bA;
    s.bF = s.ak & ~s.a;
    s.bF = s.ch ^ s.bF;
    s.bF = scene.M & s.bF;
    s.bF = s.aN ^ s.bF;
    s.bF = scene.U | s.bF;
    s.bF = s.be ^ s.bF;
    s.j = s.bF ^ s.j;
    s.cd = s.cd & ~s.ak;
    s.cd = s.aD ^ s.cd;
    s.cd = scene.M & ~s.cd;
    s.cd = s.ao ^ s.cd;
    s.bc = s.ak | s.bc;
    s.bc = s.bp ^ s.bc;
    s.bn = s.bc ^ s.bn;
    s.aB = s.ak & ~s.aB;
    s.aB = s.bY ^ s.aB;
    scene.B = s.aB ^ scene.B;
    s.aB = s.a & ~s.ak;
    s.aB = s.bN ^ s.aB;
    s.aB = scene.M & ~s.aB;
    s.bO = s.bO & ~s.ak;
    s.bO = s.bR ^ s.bO;
    // scene.P changes here, and the following H and P products read the new P together with the
    // already updated H.
    scene.P = s.bO ^ scene.P;

    s.bO = scene.H & scene.P;
    s.bR = scene.H & scene.P;
    s.bN = scene.H & ~scene.P;
    s.bY = scene.H & scene.P;
    s.bc = scene.H & ~scene.P;
    // bc becomes P ^ (H & ~P), which is H | P.
    s.bc = scene.P ^ s.bc;
    s.bp = scene.H & scene.P;
    s.ao = scene.H & scene.P;

    s.bq = s.ak | s.bq;
    s.bq = s.aO ^ s.bq;
    s.aB = s.bq ^ s.aB;

    s.aB = s.aB & ~scene.U;
    s.aB = s.cd ^ s.aB;

    // aj gets its new value, which is read from here on, including by the N, F and aj products
    // after scene.N changes.
    s.aj = s.aB ^ s.aj;

    s.aB = s.aj ^ scene.F;
    s.br = s.ak | s.br;
    s.br = s.ci ^ s.br;
    s.br = scene.M & ~s.br;
    s.br = s.aS ^ s.br;
    s.br = scene.U | s.br;
    s.br = s.bn ^ s.br;
    s.br = s.br ^ s.ah;
    s.bo = s.bo | s.ah;
    s.bo = s.ax ^ s.bo;
    // aa feeds the scene.C, K and S block below, which yields d, f, x and r in that order.
    s.aa = s.bo ^ s.aa;

    s.bo = scene.C | s.aa;
    s.bo = scene.K & ~s.bo;
    s.bo = s.aa ^ s.bo;
    s.ax = s.aa & ~scene.C;
    s.bn = s.aa & ~s.ax;

    s.aS = scene.S | s.bn;
    s.ci = scene.K & s.ax;
    s.ci = s.ax ^ s.ci;

    s.bW = s.ax ^ s.bW;
    s.bW = s.bW & ~scene.S;
    s.bW = s.bt ^ s.bW;

    s.bW = s.g & s.bW;
    s.cd = scene.K & s.ax;

    s.bz = s.ax ^ s.bz;
    s.bW = s.bz ^ s.bW;
    s.bW = s.bW & ~s.ai;
    s.bz = scene.K & ~s.aa;
    s.aY = s.aa ^ s.aY;
    s.aY = s.aY & ~scene.S;
    s.aY = s.aa ^ s.aY;
    s.aY = s.g & s.aY;
    s.aY = s.bo ^ s.aY;
    s.aY = s.ai | s.aY;

    s.bo = s.aa & ~scene.S;
    s.bo = s.ci ^ s.bo;
    s.bo = s.g & s.bo;
    s.bo = s.bi ^ s.bo;
    s.bo = s.ai | s.bo;

    s.bi = scene.C & ~s.aa;

    s.bq = scene.K & ~s.bi;
    s.bq = s.aa ^ s.bq;
    s.bq = scene.S | s.bq;

    s.bq = s.cd ^ s.bq;

    s.bq = s.g & s.bq;
    s.cd = scene.K & ~s.bi;
    s.cd = s.cd & ~scene.S;
    s.aO = s.bi & ~scene.S;
    s.bi = scene.K & s.bi;
    s.bi = scene.C ^ s.bi;
    s.bi = s.bi & scene.S;
    s.bi = s.g & ~s.bi;
    s.aD = scene.C & s.aa;

    s.bF = scene.K & s.aD;
    s.bF = s.aa ^ s.bF;
    s.bF = s.bF & ~scene.S;
    s.bF = s.ci ^ s.bF;
    s.bF = s.g & ~s.bF;

    s.aD = s.aD ^ scene.K;

    s.aD = s.aD & scene.S;

    s.aD = s.bt ^ s.aD;

    s.aD = s.g & s.aD;
    s.bt = scene.C ^ s.aa;
    s.ci = scene.K & ~s.bt;
    s.ci = s.bn ^ s.ci;
    s.aS = s.ci ^ s.aS;
    s.aD = s.aS ^ s.aD;
    s.aS = s.bt ^ scene.K;
    s.ci = s.aS ^ scene.S;
    s.bi = s.ci ^ s.bi;
    s.aY = s.bi ^ s.aY;
    s.d = s.aY ^ s.d;
    // bc is masked with the freshly updated d, so it carries the H | P value built just above.
    s.bc = s.bc & ~s.d;

    s.aY = s.d & scene.H;
    s.bz = s.bt ^ s.bz;

    s.cd = s.bz ^ s.cd;

    s.bF = s.cd ^ s.bF;

    s.bo = s.bF ^ s.bo;

    s.f = s.bo ^ s.f;
    // f and scene.Z are expanded here: cd and bz both equal f & ~Z, bi is Z & f, and ci reduces to
    // Z & ~f.
    s.bo = s.f ^ scene.Z;
    s.bF = s.f | scene.Z;

    s.cd = s.bF & ~scene.Z;
    s.bz = s.f & ~scene.Z;
    s.bi = scene.Z & s.f;
    s.ci = scene.Z & ~s.bi;
    s.bn = scene.K & s.bt;

    s.bn = s.ax ^ s.bn;

    s.aO = s.bn ^ s.aO;
    s.bn = s.g & s.aO;

    s.bn = s.aO ^ s.bn;

    s.bn = s.ai | s.bn;
    s.bn = s.aD ^ s.bn;
    s.x = s.bn ^ s.x;

    s.aB = s.aB & ~s.x;
    s.bn = scene.K & ~s.bt;
    s.bn = s.bt ^ s.bn;
    s.bn = scene.S | s.bn;

    s.bn = s.aS ^ s.bn;

    s.bq = s.bn ^ s.bq;

    s.bW = s.bq ^ s.bW;

    // r is rewritten here; its reads near the top of the method used the entry value.
    s.r = s.bW ^ s.r;
    s.bx = scene.L & ~s.bx;
    s.bx = s.aE ^ s.bx;
    s.bv = s.bx ^ s.bv;
    // e drives the following block together with scene.A, scene.Q and ag.
    s.e = s.bv ^ s.e;
    s.bT = s.e | s.bT;
    s.bT = s.bX ^ s.bT;
    s.bT = s.m & ~s.bT;

    s.bX = scene.A & s.e;
    s.bv = s.e & ~s.bX;

    s.bx = scene.Q | s.bv;
    s.bx = s.bX ^ s.bx;
    s.aE = s.ag | s.bx;
    s.bW = s.ag | s.bv;
    s.av = s.bv ^ s.av;
    s.bv = s.bv ^ scene.Q;

    s.bq = scene.Q | s.bX;
    s.bq = s.e ^ s.bq;
    s.aV = s.bX ^ s.aV;

    s.aV = s.ag | s.aV;

    s.aV = s.bq ^ s.aV;

    s.bq = scene.Q | s.bX;
    s.bq = s.bX ^ s.bq;

    s.bq = s.ag | s.bq;

    s.bn = scene.Q | s.bX;

    s.aS = s.aX & s.e;
    s.aS = s.cc ^ s.aS;
    s.aS = s.m & ~s.aS;
    s.bt = s.e & ~scene.Q;
    s.aD = s.ag | s.bt;

    s.aD = s.bv ^ s.aD;

    s.aX = s.aX & ~s.e;
    s.aX = s.bH ^ s.aX;
    s.bT = s.aX ^ s.bT;
    s.cc = s.e | s.cc;
    s.cc = s.bm ^ s.cc;

    s.bm = scene.A & ~s.e;

    s.aZ = s.e | s.aZ;
    s.aZ = s.bQ ^ s.aZ;
    s.aS = s.aZ ^ s.aS;
    s.bE = s.bE & s.e;
    s.bE = s.bH ^ s.bE;

    s.bH = scene.A ^ s.e;
    s.bn = s.bH ^ s.bn;

    s.bn = s.bn & ~s.ag;
    s.aZ = s.bH & ~scene.Q;
    s.aX = scene.Q | s.bH;

    s.aX = s.bm ^ s.aX;

    s.au = s.aX ^ s.au;
    s.aX = s.bH & ~scene.Q;
    s.aX = scene.A ^ s.aX;
    s.aU = s.aU & ~s.e;
    s.aU = s.bQ ^ s.aU;
    s.aU = s.m & s.aU;
    s.aU = s.cc ^ s.aU;
    s.cc = s.ag & ~s.aU;
    s.cc = s.bT ^ s.cc;
    // al changes here. Every use of al before this point saw the entry value, and the N, F and V
    // block further down reads the new one.
    s.al = s.cc ^ s.al;
    s.aU = s.aU & ~s.ag;
    s.aU = s.bT ^ s.aU;
    s.ab = s.aU ^ s.ab;
    s.aU = s.ab | scene.D;
    s.bT = s.ab | scene.D;
    s.cc = s.ab | scene.D;

    s.cc = scene.D ^ s.cc;
    s.bQ = scene.D ^ s.ab;
    s.aW = s.aW & ~s.e;
    s.aW = s.cg ^ s.aW;
    s.aW = s.m & s.aW;
    s.aW = s.bE ^ s.aW;
    s.bE = s.ag | s.aW;
    s.bE = s.aS ^ s.bE;
    // scene.J changes and is expanded with d and l into the temporaries below.
    scene.J = s.bE ^ scene.J;
    s.bE = s.d & ~scene.J;
    s.cg = s.d & ~s.bE;
    s.bm = scene.J & s.d;
    s.bv = scene.J & ~s.d;
    s.aO = s.d | s.bv;
    s.ax = s.bv & s.l;
    s.be = s.bv & s.l;
    s.aN = scene.J ^ s.d;
    s.ch = scene.J | s.d;
    s.aJ = s.l & ~s.ch;
    s.bw = s.l & ~s.ch;

    s.cf = s.ch & s.l;
    s.aW = s.aW & s.ag;
    s.aW = s.aS ^ s.aW;

    scene.X = s.aW ^ scene.X;
    s.aW = s.e & ~scene.Q;
    s.aW = s.bH ^ s.aW;

    s.bq = s.aW ^ s.bq;
    s.aW = s.e & ~scene.A;
    s.aS = s.aW & ~scene.Q;

    s.aS = s.bX ^ s.aS;
    s.bZ = s.aW & ~scene.Q;

    s.bZ = s.aW ^ s.bZ;
    s.bn = s.bZ ^ s.bn;
    s.aW = s.aW & ~scene.Q;
    s.aW = s.bH ^ s.aW;
    s.aE = s.aW ^ s.aE;
    s.aW = s.e & ~scene.Q;
    s.aW = s.bX ^ s.aW;
    s.aW = s.aW & ~s.ag;
    s.bX = s.e | scene.A;
    s.aW = s.bX ^ s.aW;
    s.bH = s.bX & ~scene.Q;
    s.bH = s.bX ^ s.bH;
    s.bH = s.ag & s.bH;
    s.bH = s.bt ^ s.bH;
    s.bt = scene.Q | s.bX;
    s.bt = s.bX ^ s.bt;
    s.bZ = s.ag | s.bt;
    s.bZ = s.bx ^ s.bZ;
    s.bW = s.bt ^ s.bW;

    s.bx = s.bt & s.ag;

    s.bC = s.bX & ~s.e;
    s.aH = s.bC ^ s.aH;
    s.bx = s.bC ^ s.bx;

    s.bC = s.ag | s.bC;
    s.bC = s.bt ^ s.bC;
    s.aZ = s.bX ^ s.aZ;
    s.aZ = s.ag | s.aZ;
    s.aZ = s.av ^ s.aZ;

    s.aP = scene.L & ~s.aP;

    s.aP = s.aK ^ s.aP;
    s.aw = s.aP ^ s.aw;
    // c is rewritten; its earlier use as a mask on ba read the entry value.
    s.c = s.aw ^ s.c;
    s.aw = scene.A & ~s.c;

    s.aw = s.c ^ s.aw;
    s.aP = s.c & ~scene.O;

    s.aK = s.c ^ scene.O;
    s.av = s.c & ~s.y;
    s.bX = s.av & ~scene.O;
    s.bs = s.av ^ s.bs;

    s.bs = scene.G & ~s.bs;
    s.av = s.c & ~s.k;

    s.bt = scene.O | s.c;
    s.bI = s.y & s.c;
    s.aL = s.bI & ~scene.O;
    s.bX = s.bI ^ s.bX;

    s.bX = scene.G | s.bX;

    s.bt = s.bI ^ s.bt;

    s.bt = s.bt ^ scene.G;

    s.bU = s.c & ~s.bI;
    s.bh = scene.O | s.bU;
    s.bg = s.bh & ~scene.G;
    s.bh = s.bh | scene.G;

    s.aP = s.bU ^ s.aP;

    s.bd = s.bI & ~scene.G;
    s.aA = s.c & ~scene.G;
    s.bk = s.y & ~s.c;
    s.bl = s.bk & ~scene.O;
    s.bB = s.bk & ~scene.O;

    s.bB = s.c ^ s.bB;

    s.bB = scene.G & s.bB;

    s.bB = s.bU ^ s.bB;
    s.aR = s.bk ^ s.aR;
    s.aR = s.aR & ~scene.G;
    s.bk = s.y | s.c;
    s.bl = s.bk ^ s.bl;
    s.aA = s.bl ^ s.aA;
    s.bl = scene.O | s.bk;
    s.bl = s.bI ^ s.bl;
    s.bl = s.bl | scene.G;
    s.bl = s.bk ^ s.bl;
    s.bk = scene.O | s.bk;
    s.bs = s.bk ^ s.bs;
    s.bd = s.bk ^ s.bd;
    s.bk = s.bk | scene.G;
    s.bI = s.c & ~scene.O;
    s.ar = s.bI & ~scene.G;
    s.ar = s.aK ^ s.ar;
    // aK is reused as y ^ c; its previous value c ^ O was consumed by ar just above.
    s.aK = s.y ^ s.c;
    s.as = scene.O | s.aK;
    s.as = s.as | scene.G;
    s.bP = scene.O | s.aK;
    s.bP = s.c ^ s.bP;
    s.as = s.bP ^ s.as;
    s.n = s.aK ^ s.n;
    s.bk = s.n ^ s.bk;
    s.n = s.aK & ~scene.O;
    s.n = scene.G & s.n;
    s.n = s.bI ^ s.n;
    s.ap = s.aK ^ s.ap;
    s.aR = s.ap ^ s.aR;
    s.aL = s.aK ^ s.aL;
    s.bX = s.aL ^ s.bX;
    s.aK = s.aK ^ scene.O;
    s.bg = s.aK ^ s.bg;
    s.bj = s.bj & ~scene.L;
    s.bj = s.bD ^ s.bj;
    s.bA = s.bj & ~s.bA;
    s.bA = s.bK ^ s.bA;
    s.bK = s.ah & s.bA;
    s.bK = s.s ^ s.bK;
    // scene.I changes and the following steps mix it with c, A and k.
    scene.I = s.bK ^ scene.I;
    s.aZ = scene.I | s.aZ;
    s.aZ = s.aH ^ s.aZ;
    s.bC = s.bC & ~scene.I;
    s.bC = s.bx ^ s.bC;
    s.bC = scene.Y & ~s.bC;
    s.bx = scene.A & scene.I;
    s.aH = s.bx & ~s.k;
    s.bK = scene.I | s.c;
    s.bj = s.bK | s.k;
    // bD is (I | c) & ~c, which is I & ~c. The next three steps copy A & ~bD into aK, aL and bD
    // because each continues along its own path.
    s.bD = s.bK & ~s.c;
    s.aK = scene.A & ~s.bD;
    s.aL = scene.A & ~s.bD;
    s.bD = scene.A & ~s.bD;
    s.bD = s.c ^ s.bD;
    s.bD = s.bD & ~s.k;
    s.ap = scene.A & ~s.bK;
    s.ap = s.k | s.ap;
    s.bI = s.c & scene.I;
    s.aL = s.bI ^ s.aL;
    s.bP = s.aL & ~s.k;
    s.cb = s.c & ~s.bI;
    s.at = scene.A & s.bI;
    s.at = s.bI ^ s.at;
    s.bj = s.at ^ s.bj;

    s.bW = s.bW & ~scene.I;

    s.bW = s.aD ^ s.bW;
    s.bW = scene.Y & ~s.bW;
    s.bW = s.aZ ^ s.bW;
    // scene.V changes; earlier V reads used the entry value, while the N, F and V block below
    // reads the new one.
    scene.V = s.bW ^ scene.V;
    s.bW = scene.V & s.an;
    s.aX = s.aX & ~scene.I;
    s.aX = s.bH ^ s.aX;
    s.aX = scene.Y & ~s.aX;

    s.bH = scene.I & ~s.c;
    s.aZ = scene.A & s.bH;

    s.aZ = s.bI ^ s.aZ;

    s.aH = s.aZ ^ s.aH;

    s.aH = s.aI & s.aH;
    s.aH = s.bj ^ s.aH;

    s.aH = s.aH & ~s.bb;

    s.aZ = s.aI & s.aZ;

    s.bj = scene.A & s.bH;
    s.bj = s.bK ^ s.bj;
    s.bj = s.bj | s.k;

    s.bj = s.aw ^ s.bj;
    s.bj = s.aI & ~s.bj;
    s.aS = scene.I | s.aS;
    s.aS = s.bq ^ s.aS;
    s.aX = s.aS ^ s.aX;
    s.v = s.aX ^ s.v;
    s.aX = s.f ^ s.v;

    s.aS = scene.D & ~s.aX;
    s.aX = scene.D & ~s.aX;
    s.bq = s.v & ~s.f;
    // bq becomes f ^ (v & ~f), which is f | v.
    s.bq = s.f ^ s.bq;
    s.aw = scene.A & ~scene.I;
    s.aw = s.bI ^ s.aw;

    s.bP = s.aw ^ s.bP;

    s.bP = s.aI & ~s.bP;
    s.aw = scene.A & ~scene.I;

    s.aw = s.c ^ s.aw;

    s.aw = s.aw & ~s.k;
    s.aw = s.aL ^ s.aw;

    s.aw = s.aI & s.aw;
    s.aL = s.c & ~scene.I;
    s.bI = scene.A & s.aL;
    s.bI = scene.I ^ s.bI;

    s.bI = s.bI | s.k;

    s.bK = s.aL ^ scene.A;
    s.aD = s.k & s.bK;
    s.aD = s.bx ^ s.aD;
    s.aD = s.aI & s.aD;
    s.bx = s.bK & ~s.k;

    s.av = s.bK ^ s.av;

    s.aw = s.av ^ s.aw;

    s.aw = s.aw & ~s.bb;
    s.aL = scene.A & s.aL;

    s.bI = s.aL ^ s.bI;

    s.bI = s.aI & s.bI;
    s.aL = scene.I ^ s.c;
    s.av = scene.A & ~s.aL;
    s.av = s.bH ^ s.av;
    s.av = s.k & s.av;

    s.av = s.at ^ s.av;

    s.av = s.aI & ~s.av;
    s.bx = s.aL ^ s.bx;
    s.aD = s.bx ^ s.aD;

    s.aD = s.aD | s.bb;
    s.bx = s.aL ^ s.k;
    s.bP = s.bx ^ s.bP;
    s.aw = s.bP ^ s.aw;
    // scene.N changes, and the steps below expand N with F, aj, an, ad and V. Reads of N near the
    // top of the method saw the entry value.
    scene.N = s.aw ^ scene.N;
    s.aw = scene.N | scene.F;
    s.aw = s.aw & ~scene.V;
    s.bP = scene.F & ~scene.N;

    s.bW = s.bP ^ s.bW;
    s.bW = s.al & ~s.bW;
    s.bP = scene.N | scene.F;

    s.bP = s.an ^ s.bP;
    s.bx = s.bP & scene.V;
    s.bP = s.bP & scene.V;
    s.at = scene.N | scene.F;

    s.at = s.bV ^ s.at;
    s.bH = scene.V & ~s.at;
    s.bG = scene.N | s.bG;
    s.bG = scene.F ^ s.bG;
    s.by = s.aj & ~scene.N;
    // by reduces to aj & N: with aj=1 and N=0, the AND-NOT is 1 and the XOR cancels it to 0.
    s.by = s.aj ^ s.by;
    s.ce = s.by & ~scene.F;
    s.aQ = s.by & ~s.x;
    s.aq = s.an & ~scene.N;

    s.aq = s.aT ^ s.aq;
    s.bP = s.aq ^ s.bP;
    s.bP = s.al & ~s.bP;
    s.aq = scene.N | s.aj;
    // aq becomes (N | aj) ^ aj, which is N & ~aj.
    s.aq = s.aj ^ s.aq;

    s.ay = s.aq & scene.F;
    s.aq = s.aq & scene.F;
    s.am = scene.N | s.bL;
    s.aC = scene.V | s.am;
    s.aC = s.at ^ s.aC;

    s.bW = s.aC ^ s.bW;

    s.bx = s.am ^ s.bx;
    s.bx = s.al & ~s.bx;
    s.bL = scene.N | s.bL;

    s.bL = s.an ^ s.bL;
    s.bH = s.bL ^ s.bH;

    s.am = scene.F & ~scene.N;

    s.am = s.bM ^ s.am;
    s.am = s.am & ~scene.V;
    s.am = s.bL ^ s.am;
    s.am = s.al & s.am;
    s.aC = s.az & ~scene.N;
    s.aC = s.ad ^ s.aC;
    s.aw = s.aC ^ s.aw;

    s.bP = s.aw ^ s.bP;
    s.aw = s.az & ~scene.N;

    s.at = scene.N | s.aj;
    s.at = scene.F & ~s.at;

    s.at = s.x | s.at;
    s.bu = scene.N | s.an;

    s.ae = scene.N | s.aT;

    s.ae = s.bV ^ s.ae;
    s.ae = scene.V & ~s.ae;
    s.ae = s.bu ^ s.ae;
    s.am = s.ae ^ s.am;
    s.an = s.an ^ scene.N;
    s.an = s.an & scene.V;
    s.ae = scene.N | s.aT;
    s.ae = s.aT ^ s.ae;

    s.an = s.ae ^ s.an;

    s.an = s.al & s.an;
    s.bu = s.ae & ~scene.V;

    s.bu = s.bL ^ s.bu;
    s.bx = s.bu ^ s.bx;
    s.az = s.az & ~scene.N;
    s.az = s.bV ^ s.az;
    s.bV = scene.V & ~s.az;

    s.bV = s.bG ^ s.bV;

    s.bG = scene.N | s.ad;

    s.bG = scene.V & ~s.bG;
    s.bG = s.aC ^ s.bG;
    s.an = s.bG ^ s.an;

    s.bG = scene.N | s.aj;
    s.aC = scene.V & ~scene.N;
    s.aC = s.aw ^ s.aC;
    s.aC = s.al & ~s.aC;

    s.aC = s.bV ^ s.aC;

    s.bV = s.aj ^ scene.N;

    s.ce = s.bV ^ s.ce;

    s.ce = s.x | s.ce;

    s.aT = s.aT ^ scene.N;

    s.aT = s.aT & scene.V;

    s.aT = s.ae ^ s.aT;

    s.aT = s.al & ~s.aT;

    s.aT = s.bH ^ s.aT;

    s.bH = s.bM ^ scene.N;

    s.bH = scene.V & ~s.bH;

    s.bH = s.az ^ s.bH;
    s.bH = s.al & s.bH;

    s.bM = s.bM & ~scene.N;
    s.bM = scene.F ^ s.bM;
    s.bM = scene.V & ~s.bM;
    s.bH = s.bM ^ s.bH;
    s.bM = s.aj & ~scene.N;
    s.bM = scene.F | s.bM;
    s.bM = s.bV ^ s.bM;
    s.bM = s.x | s.bM;
    s.aK = s.aL ^ s.aK;
    s.ap = s.aK ^ s.ap;
    s.bj = s.ap ^ s.bj;
    s.ap = s.k & s.aL;
    s.ap = s.bK ^ s.ap;
    s.bI = s.ap ^ s.bI;
    s.aD = s.bI ^ s.aD;
    // scene.R changes and is combined with f, bF, bi, bz, bo, cd and br to build the values that
    // update U, g and u.
    scene.R = s.aD ^ scene.R;
    s.aD = s.bF & ~scene.R;
    s.bI = s.bF & ~scene.R;
    s.bI = s.cd ^ s.bI;
    s.ap = s.br & s.bI;
    s.bK = s.bi & ~scene.R;

    s.bK = s.br & s.bK;

    s.aK = s.bz & ~scene.R;
    s.aK = s.ci ^ s.aK;
    s.aK = scene.J & ~s.aK;
    s.az = scene.R | s.f;
    s.az = scene.Z ^ s.az;
    s.az = s.br & s.az;
    s.ae = s.f & ~scene.R;
    s.ae = scene.Z ^ s.ae;
    s.aw = s.f & ~scene.R;
    s.aw = s.bF ^ s.aw;
    s.aw = s.br & s.aw;
    s.bu = s.f & ~scene.R;
    s.bu = s.cd ^ s.bu;
    s.aw = s.bu ^ s.aw;
    s.aw = scene.J & ~s.aw;
    s.bu = scene.R | s.bi;
    s.bL = s.br & ~s.bu;
    s.ba = s.bz ^ scene.R;
    s.bK = s.ba ^ s.bK;
    s.ba = s.bF & ~scene.R;
    s.ba = s.f ^ s.ba;
    s.ba = s.ba | s.br;
    s.ba = s.ae ^ s.ba;
    s.bJ = s.bo ^ scene.R;

    s.bJ = s.br & s.bJ;
    s.bJ = s.aD ^ s.bJ;
    s.bJ = scene.J & ~s.bJ;
    s.bJ = s.ba ^ s.bJ;
    s.ba = scene.R | s.bo;

    s.ba = s.br & s.ba;

    s.ba = s.bI ^ s.ba;
    s.aK = s.ba ^ s.aK;
    s.ba = s.f & ~scene.R;
    s.ba = s.bo ^ s.ba;
    s.ba = s.br & ~s.ba;
    s.bz = s.bz & ~scene.R;
    s.bz = s.bF ^ s.bz;
    s.bF = scene.R | s.f;
    s.bF = s.bi ^ s.bF;
    s.bF = s.bF | s.br;
    s.bF = s.bu ^ s.bF;
    s.bF = scene.J & s.bF;
    s.bF = s.bK ^ s.bF;
    s.bF = scene.B & ~s.bF;
    s.cd = scene.R | s.cd;
    s.cd = s.bi ^ s.cd;
    s.ap = s.cd ^ s.ap;
    s.cd = s.ci ^ scene.R;
    s.bK = s.br & s.cd;
    s.bK = s.ae ^ s.bK;
    s.ae = s.cd ^ s.br;
    s.aw = s.ae ^ s.aw;
    s.bF = s.aw ^ s.bF;

    s.bF = s.bF ^ s.aI;
    s.cd = s.br & ~s.cd;

    s.cd = s.bz ^ s.cd;
    s.cd = scene.J & s.cd;
    s.cd = s.ci ^ s.cd;
    s.cd = scene.B & ~s.cd;
    s.ci = s.f & ~scene.R;
    // ci becomes f ^ (f & ~R), which is f & R.
    s.ci = s.f ^ s.ci;
    s.ba = s.ci ^ s.ba;
    s.ba = scene.J & ~s.ba;
    s.ba = s.ap ^ s.ba;
    s.cd = s.ba ^ s.cd;
    // scene.U is updated only after its earlier reads as a mask on aT, bF, aB and br, which
    // therefore used the entry value.
    scene.U = s.cd ^ scene.U;
    s.cd = scene.R | scene.Z;

    s.cd = s.bi ^ s.cd;
    s.az = s.cd ^ s.az;
    s.az = scene.J & ~s.az;
    s.az = s.bK ^ s.az;
    s.az = s.az & scene.B;
    s.az = s.bJ ^ s.az;
    // g is rewritten near the end, so all its earlier reads used the entry value.
    s.g = s.az ^ s.g;
    s.az = scene.R | s.f;

    s.bL = s.az ^ s.bL;
    s.bo = s.bo & ~scene.R;

    s.bo = scene.J & s.bo;
    s.bo = s.bL ^ s.bo;
    s.bo = scene.B & s.bo;
    s.bo = s.aK ^ s.bo;
    s.u = s.bo ^ s.u;
    s.aL = scene.A & s.aL;

    s.aL = s.cb ^ s.aL;
    s.aZ = s.aL ^ s.aZ;

    s.aZ = s.bb | s.aZ;
    s.aZ = s.bj ^ s.aZ;
    // scene.T is the last scene field updated. The remaining steps leave aZ, bj, aL and cb holding
    // T, D and ab products when the method returns.
    scene.T = s.aZ ^ scene.T;

    s.aZ = scene.T | scene.D;
    s.bj = s.ab | s.aZ;
    // bj becomes D ^ (ab | T | D), which is (ab | T) & ~D.
    s.bj = scene.D ^ s.bj;
    s.aL = s.ab | scene.T;
    // aL reduces to ab & ~T: where T is 1 the XOR clears it, and where T is 0 it keeps ab.
    s.aL = scene.T ^ s.aL;
    s.cb = scene.T & ~s.ab;
  }
}
