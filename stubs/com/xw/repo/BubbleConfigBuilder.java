// Stand-in for BubbleSeekBar's BubbleConfigBuilder: a copy of the seek bar's settings under the
// obfuscated field names the app writes (a = min, b = max, c = progress, ...); I is the seek bar.
package com.xw.repo;

public class BubbleConfigBuilder {
    public float a;
    public float b;
    public float c;
    public boolean d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public boolean m;
    public boolean n;
    public boolean o;
    public int p;
    public int q;
    public int r;
    public int s;
    public boolean t;
    public int u;
    public int v;
    public boolean w;
    public long x;
    public boolean y;
    public boolean z;
    public boolean A;
    public int B;
    public int C;
    public int D;
    public boolean E;
    public long F;
    public boolean G;
    public boolean H;
    public BubbleSeekBar I;

    BubbleConfigBuilder(BubbleSeekBar bar) {
        I = bar;
        a = bar.l;
        b = bar.m;
        c = bar.n;
        d = bar.o;
        e = bar.p;
        f = bar.q;
        g = bar.r;
        h = bar.s;
        i = bar.t;
        j = bar.u;
        k = bar.v;
        l = bar.w;
        m = bar.x;
        n = bar.y;
        o = bar.z;
        p = bar.A;
        q = bar.B;
        r = bar.C;
        s = bar.D;
        t = bar.E;
        u = bar.F;
        v = bar.G;
        w = bar.H;
        x = bar.L;
        y = bar.I;
        z = bar.J;
        A = bar.K;
        B = bar.Q;
        C = bar.R;
        D = bar.S;
        E = bar.M;
        F = bar.N;
        G = bar.O;
        H = bar.P;
    }
}
