package d.d.b.b.i.h;

import java.util.Arrays;

/*
 * Stand-ins for the auth service's client (ng), the requests it sends and the callbacks that
 * answer them. Every call is answered at once, through the adapter, with the callback's name and
 * what it carried out.
 */
class ng {
    final Api a = new Api();

    /** Looks up the user's token for the key, then lets the step carry on with it. */
    void e(String key, Answer step) {
        step.answer(key);
    }

    static class Api {
        void b(Object request, Answer c) { c.answer(request); }
        void d(Object request, Answer c) { c.answer(request); }
        void f(Object request, Answer c) { c.answer(request); }
        void h(Object request, Answer c) { c.answer(request); }
        void i(Object request, Answer c) { c.answer(request); }
        void j(Object request, Answer c) { c.answer(request); }
        void k(Object request, Answer c) { c.answer(request); }
        void n(Object request, Answer c) { c.answer(request); }
        void p(Object request, Answer c) { c.answer(request); }
        void s(Object request, Answer c) { c.answer(request); }
        void t(Object tenant, Object request, Answer c) { c.answer(request); }
    }
}

class Answer {
    final ai adapter;

    Answer(ai adapter) {
        this.adapter = adapter;
    }

    void answer(Object what) {
        adapter.a(getClass().getSimpleName() + " " + what);
    }
}

class ApiRequest {
    final String[] values;

    ApiRequest(String... values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + Arrays.toString(values);
    }
}

class rl extends ApiRequest { rl(String a, String b) { super(a, b); } }
class gl extends ApiRequest { gl(String a, String b, String c) { super(a, b, c); } }
class tj extends ApiRequest { tj(String a, String b) { super(a, b); } }
class yk extends ApiRequest { yk(String a, String b, String c) { super(a, b, c); } }
class zj extends ApiRequest { zj(String a, String b, String c, String d) { super(a, b, c, d); } }
class bk extends ApiRequest { bk(String a, String b, String c) { super(a, b, c); } }
class el extends ApiRequest { String h; String l; }
class il extends ApiRequest { rj j; il(String a, String b, String c, String d, String e) { super(a, b, c, d, e); } }
class kl extends ApiRequest { rj k; kl(String a, String b, String c, String d, String e, String f) { super(a, b, c, d, e, f); } }
class lk extends ApiRequest {
    String e;
    String g;
    String i;
    d.d.e.k.a_2 h;

    lk(int kind) {
        super(String.valueOf(kind));
    }

    lk(d.d.e.k.a_2 settings, String code, String email) {
        super(code, email);
        h = settings;
    }
}

class vf extends Answer { vf(ng c, ai a) { super(a); } }
class we extends Answer { we(ng c, ai a) { super(a); } }
class pf extends Answer { pf(ng c, ai a) { super(a); } }
class bg extends Answer { bg(ng c, ai a) { super(a); } }
class dg extends Answer { dg(ng c, ai a) { super(a); } }
class yf extends Answer { yf(ng c, ai a) { super(a); } }
class ig extends Answer { ig(ng c, d.d.e.k.s credential, ai a) { super(a); } }
class jg extends Answer { jg(ng c, String value, ai a) { super(a); } }
class kg extends Answer { kg(ng c, String value, ai a) { super(a); } }
class rf extends Answer { rf(ng c, String value, ai a) { super(a); } }
class tf extends Answer { tf(ng c, String value, ai a) { super(a); } }
class xf extends Answer { xf(ng c, zj request, ai a) { super(a); } }
class df extends Answer { df(ai a) { super(a); } }
class ff extends Answer { ff(ai a) { super(a); } }
class lg extends Answer { lg(ai a) { super(a); } }
class hf extends Answer { hf(ai a) { super(a); } }
class fg extends Answer { fg(ai a) { super(a); } }
class eg extends Answer { eg(ai a) { super(a); } }
class ef extends Answer { ef(ai a) { super(a); } }
class if_ extends Answer { if_(ai a) { super(a); } }
class uf extends Answer { uf(ai a) { super(a); } }
class zf extends Answer { zf(ai a) { super(a); } }
