package com.sy.shiye.st;

/**
 * Each field is an Android resource ID for a drawable, laid out as 0xPPTTEEEE: package byte 0x7f,
 * type byte 0x02 and a 16-bit entry index. For example, 0x7f02016e is package 0x7f, type 0x02,
 * entry 0x016e (366). The values must match the resource table packaged with the app. A changed or
 * invented value makes a lookup load a different drawable, or throw Resources.NotFoundException
 * when no entry has that index.
 */
public final class R$drawable {
	/**
	 * These are static final int fields with constant initializers, so Java copies the values into
	 * every class that uses them. Changing a value here without recompiling those classes leaves
	 * them holding the old number. Since 0x7f is below 0x80, every ID here is a positive int.
	 */
	public static final int emoji_1f36c = 0x7f02016e;
	public static final int emoji_1f36d = 0x7f02016f;
	public static final int emoji_1f36e = 0x7f020170;
	public static final int emoji_1f36f = 0x7f020171;
	public static final int emoji_1f370 = 0x7f020172;
	public static final int emoji_1f371 = 0x7f020173;
	public static final int emoji_1f372 = 0x7f020174;
	public static final int emoji_1f373 = 0x7f020175;
	public static final int emoji_1f374 = 0x7f020176;
	public static final int emoji_1f375 = 0x7f020177;
	public static final int emoji_1f376 = 0x7f020178;
	public static final int emoji_1f377 = 0x7f020179;
	public static final int emoji_1f378 = 0x7f02017a;
	public static final int emoji_1f379 = 0x7f02017b;
	public static final int emoji_1f37a = 0x7f02017c;
	public static final int emoji_1f37b = 0x7f02017d;
	public static final int emoji_1f37c = 0x7f02017e;
	/**
	 * The suffix jumps from 1f37c to 1f380 while the ID only rises from 0x7f02017e to 0x7f02017f.
	 * IDs are packed with no holes whatever the gaps in the names, so an ID cannot be worked out
	 * from a suffix by arithmetic; always use the field.
	 */
	public static final int emoji_1f380 = 0x7f02017f;
	public static final int emoji_1f381 = 0x7f020180;
	public static final int emoji_1f382 = 0x7f020181;
	public static final int emoji_1f383 = 0x7f020182;
	public static final int emoji_1f384 = 0x7f020183;
	public static final int emoji_1f385 = 0x7f020184;
	public static final int emoji_1f386 = 0x7f020185;
	public static final int emoji_1f387 = 0x7f020186;
	public static final int emoji_1f388 = 0x7f020187;
	public static final int emoji_1f389 = 0x7f020188;
	public static final int emoji_1f38a = 0x7f020189;
	public static final int emoji_1f38b = 0x7f02018a;
	public static final int emoji_1f38c = 0x7f02018b;
	public static final int emoji_1f38d = 0x7f02018c;
	public static final int emoji_1f38e = 0x7f02018d;
	public static final int emoji_1f38f = 0x7f02018e;
	public static final int emoji_1f390 = 0x7f02018f;
	public static final int emoji_1f391 = 0x7f020190;
	public static final int emoji_1f392 = 0x7f020191;
	public static final int emoji_1f393 = 0x7f020192;
	/**
	 * The suffix jumps from 1f393 to 1f3a0, yet the ID advances by exactly one, from 0x7f020192 to
	 * 0x7f020193.
	 */
	public static final int emoji_1f3a0 = 0x7f020193;
	public static final int emoji_1f3a1 = 0x7f020194;
	public static final int emoji_1f3a2 = 0x7f020195;
	public static final int emoji_1f3a3 = 0x7f020196;
	public static final int emoji_1f3a4 = 0x7f020197;
	public static final int emoji_1f3a5 = 0x7f020198;
	public static final int emoji_1f3a6 = 0x7f020199;
	public static final int emoji_1f3a7 = 0x7f02019a;
	public static final int emoji_1f3a8 = 0x7f02019b;
	public static final int emoji_1f3a9 = 0x7f02019c;
	public static final int emoji_1f3aa = 0x7f02019d;
	public static final int emoji_1f3ab = 0x7f02019e;
	public static final int emoji_1f3ac = 0x7f02019f;
	public static final int emoji_1f3ad = 0x7f0201a0;
	public static final int emoji_1f3ae = 0x7f0201a1;
	public static final int emoji_1f3af = 0x7f0201a2;
	public static final int emoji_1f3b0 = 0x7f0201a3;
	public static final int emoji_1f3b1 = 0x7f0201a4;
	public static final int emoji_1f3b2 = 0x7f0201a5;
	public static final int emoji_1f3b3 = 0x7f0201a6;
	public static final int emoji_1f3b4 = 0x7f0201a7;
	public static final int emoji_1f3b5 = 0x7f0201a8;
	public static final int emoji_1f3b6 = 0x7f0201a9;
	public static final int emoji_1f3b7 = 0x7f0201aa;
	public static final int emoji_1f3b8 = 0x7f0201ab;
	public static final int emoji_1f3b9 = 0x7f0201ac;
	public static final int emoji_1f3ba = 0x7f0201ad;
	public static final int emoji_1f3bb = 0x7f0201ae;
	public static final int emoji_1f3bc = 0x7f0201af;
	public static final int emoji_1f3bd = 0x7f0201b0;
	public static final int emoji_1f3be = 0x7f0201b1;
	public static final int emoji_1f3bf = 0x7f0201b2;
	public static final int emoji_1f3c0 = 0x7f0201b3;
	public static final int emoji_1f3c1 = 0x7f0201b4;
	public static final int emoji_1f3c2 = 0x7f0201b5;
	public static final int emoji_1f3c3 = 0x7f0201b6;
	public static final int emoji_1f3c4 = 0x7f0201b7;
	/**
	 * The name 1f3c5 does not appear; 1f3c4 is 0x7f0201b7 and 1f3c6 takes the next value,
	 * 0x7f0201b8. A missing name never leaves a gap in the IDs.
	 */
	public static final int emoji_1f3c6 = 0x7f0201b8;
	public static final int emoji_1f3c7 = 0x7f0201b9;
	public static final int emoji_1f3c8 = 0x7f0201ba;
	public static final int emoji_1f3c9 = 0x7f0201bb;
	public static final int emoji_1f3ca = 0x7f0201bc;
	/**
	 * The suffix jumps from 1f3ca to 1f3e0, and the ID still steps by one, from 0x7f0201bc to
	 * 0x7f0201bd.
	 */
	public static final int emoji_1f3e0 = 0x7f0201bd;
	public static final int emoji_1f3e1 = 0x7f0201be;
	public static final int emoji_1f3e2 = 0x7f0201bf;
	public static final int emoji_1f3e3 = 0x7f0201c0;
	public static final int emoji_1f3e4 = 0x7f0201c1;
	public static final int emoji_1f3e5 = 0x7f0201c2;
	public static final int emoji_1f3e6 = 0x7f0201c3;
	public static final int emoji_1f3e7 = 0x7f0201c4;
	public static final int emoji_1f3e8 = 0x7f0201c5;
	public static final int emoji_1f3e9 = 0x7f0201c6;
	public static final int emoji_1f3ea = 0x7f0201c7;
	public static final int emoji_1f3eb = 0x7f0201c8;
	public static final int emoji_1f3ec = 0x7f0201c9;
	public static final int emoji_1f3ed = 0x7f0201ca;
	public static final int emoji_1f3ee = 0x7f0201cb;
	public static final int emoji_1f3ef = 0x7f0201cc;
	public static final int emoji_1f3f0 = 0x7f0201cd;
	/**
	 * The suffix moves from 1f3f0 to 1f400, and the ID steps by one, from 0x7f0201cd to
	 * 0x7f0201ce. Names and IDs rise together through the whole list, so sorting by either gives
	 * the same order.
	 */
	public static final int emoji_1f400 = 0x7f0201ce;
	public static final int emoji_1f401 = 0x7f0201cf;
	public static final int emoji_1f402 = 0x7f0201d0;
	public static final int emoji_1f403 = 0x7f0201d1;
	public static final int emoji_1f404 = 0x7f0201d2;
	public static final int emoji_1f405 = 0x7f0201d3;
	public static final int emoji_1f406 = 0x7f0201d4;
	public static final int emoji_1f407 = 0x7f0201d5;
	public static final int emoji_1f408 = 0x7f0201d6;
	public static final int emoji_1f409 = 0x7f0201d7;
	public static final int emoji_1f40a = 0x7f0201d8;
	public static final int emoji_1f40b = 0x7f0201d9;
	public static final int emoji_1f40c = 0x7f0201da;
	public static final int emoji_1f40d = 0x7f0201db;
	public static final int emoji_1f40e = 0x7f0201dc;
	public static final int emoji_1f40f = 0x7f0201dd;
	public static final int emoji_1f410 = 0x7f0201de;
	public static final int emoji_1f411 = 0x7f0201df;
	public static final int emoji_1f412 = 0x7f0201e0;
	public static final int emoji_1f413 = 0x7f0201e1;
	public static final int emoji_1f414 = 0x7f0201e2;
	public static final int emoji_1f415 = 0x7f0201e3;
	public static final int emoji_1f416 = 0x7f0201e4;
	public static final int emoji_1f417 = 0x7f0201e5;
	public static final int emoji_1f418 = 0x7f0201e6;
	public static final int emoji_1f419 = 0x7f0201e7;
	public static final int emoji_1f41a = 0x7f0201e8;
	public static final int emoji_1f41b = 0x7f0201e9;
	public static final int emoji_1f41c = 0x7f0201ea;
	public static final int emoji_1f41d = 0x7f0201eb;
	public static final int emoji_1f41e = 0x7f0201ec;
	public static final int emoji_1f41f = 0x7f0201ed;
	public static final int emoji_1f420 = 0x7f0201ee;
	public static final int emoji_1f421 = 0x7f0201ef;
	public static final int emoji_1f422 = 0x7f0201f0;
	public static final int emoji_1f423 = 0x7f0201f1;
	public static final int emoji_1f424 = 0x7f0201f2;
	public static final int emoji_1f425 = 0x7f0201f3;
	public static final int emoji_1f426 = 0x7f0201f4;
	public static final int emoji_1f427 = 0x7f0201f5;
	public static final int emoji_1f428 = 0x7f0201f6;
	public static final int emoji_1f429 = 0x7f0201f7;
	public static final int emoji_1f42a = 0x7f0201f8;
	public static final int emoji_1f42b = 0x7f0201f9;
	public static final int emoji_1f42c = 0x7f0201fa;
	public static final int emoji_1f42d = 0x7f0201fb;
	public static final int emoji_1f42e = 0x7f0201fc;
	public static final int emoji_1f42f = 0x7f0201fd;
	public static final int emoji_1f430 = 0x7f0201fe;
	public static final int emoji_1f431 = 0x7f0201ff;
	public static final int emoji_1f432 = 0x7f020200;
	public static final int emoji_1f433 = 0x7f020201;
	public static final int emoji_1f434 = 0x7f020202;
	public static final int emoji_1f435 = 0x7f020203;
	public static final int emoji_1f436 = 0x7f020204;
	public static final int emoji_1f437 = 0x7f020205;
	public static final int emoji_1f438 = 0x7f020206;
	public static final int emoji_1f439 = 0x7f020207;
	public static final int emoji_1f43a = 0x7f020208;
	public static final int emoji_1f43b = 0x7f020209;
	public static final int emoji_1f43c = 0x7f02020a;
	public static final int emoji_1f43d = 0x7f02020b;
	public static final int emoji_1f43e = 0x7f02020c;
	/**
	 * The suffix jumps from 1f43e to 1f440, and the ID continues from 0x7f02020c to 0x7f02020d.
	 */
	public static final int emoji_1f440 = 0x7f02020d;
	/**
	 * The name 1f441 does not appear, so 1f440 and 1f442 hold adjacent IDs, 0x7f02020d and
	 * 0x7f02020e. A loop that steps through suffixes and expects an ID for each would fail here.
	 */
	public static final int emoji_1f442 = 0x7f02020e;
	public static final int emoji_1f443 = 0x7f02020f;
	public static final int emoji_1f444 = 0x7f020210;
	public static final int emoji_1f445 = 0x7f020211;
	public static final int emoji_1f446 = 0x7f020212;
	public static final int emoji_1f447 = 0x7f020213;
	public static final int emoji_1f448 = 0x7f020214;
	public static final int emoji_1f449 = 0x7f020215;
	public static final int emoji_1f44a = 0x7f020216;
	public static final int emoji_1f44b = 0x7f020217;
	public static final int emoji_1f44c = 0x7f020218;
	public static final int emoji_1f44d = 0x7f020219;
	public static final int emoji_1f44e = 0x7f02021a;
	public static final int emoji_1f44f = 0x7f02021b;
	public static final int emoji_1f450 = 0x7f02021c;
	public static final int emoji_1f451 = 0x7f02021d;
	public static final int emoji_1f452 = 0x7f02021e;
	public static final int emoji_1f453 = 0x7f02021f;
	public static final int emoji_1f454 = 0x7f020220;
	public static final int emoji_1f455 = 0x7f020221;
	public static final int emoji_1f456 = 0x7f020222;
	public static final int emoji_1f457 = 0x7f020223;
	public static final int emoji_1f458 = 0x7f020224;
	public static final int emoji_1f459 = 0x7f020225;
	public static final int emoji_1f45a = 0x7f020226;
	public static final int emoji_1f45b = 0x7f020227;
	public static final int emoji_1f45c = 0x7f020228;
	public static final int emoji_1f45d = 0x7f020229;
	public static final int emoji_1f45e = 0x7f02022a;
	public static final int emoji_1f45f = 0x7f02022b;
	public static final int emoji_1f460 = 0x7f02022c;
	public static final int emoji_1f461 = 0x7f02022d;
	public static final int emoji_1f462 = 0x7f02022e;
	public static final int emoji_1f463 = 0x7f02022f;
	public static final int emoji_1f464 = 0x7f020230;
	public static final int emoji_1f465 = 0x7f020231;
	public static final int emoji_1f466 = 0x7f020232;
	public static final int emoji_1f467 = 0x7f020233;
	public static final int emoji_1f468 = 0x7f020234;
	public static final int emoji_1f469 = 0x7f020235;
	public static final int emoji_1f46a = 0x7f020236;
	public static final int emoji_1f46b = 0x7f020237;
	public static final int emoji_1f46c = 0x7f020238;
	public static final int emoji_1f46d = 0x7f020239;
	public static final int emoji_1f46e = 0x7f02023a;
	public static final int emoji_1f46f = 0x7f02023b;
	public static final int emoji_1f470 = 0x7f02023c;
	public static final int emoji_1f471 = 0x7f02023d;
	public static final int emoji_1f472 = 0x7f02023e;
	public static final int emoji_1f473 = 0x7f02023f;
	public static final int emoji_1f474 = 0x7f020240;
	public static final int emoji_1f475 = 0x7f020241;
	public static final int emoji_1f476 = 0x7f020242;
	public static final int emoji_1f477 = 0x7f020243;
	public static final int emoji_1f478 = 0x7f020244;
	public static final int emoji_1f479 = 0x7f020245;
	public static final int emoji_1f47a = 0x7f020246;
	public static final int emoji_1f47b = 0x7f020247;
	public static final int emoji_1f47c = 0x7f020248;
	public static final int emoji_1f47d = 0x7f020249;
	public static final int emoji_1f47e = 0x7f02024a;
	public static final int emoji_1f47f = 0x7f02024b;
	public static final int emoji_1f480 = 0x7f02024c;
	public static final int emoji_1f481 = 0x7f02024d;
	public static final int emoji_1f482 = 0x7f02024e;
	public static final int emoji_1f483 = 0x7f02024f;
	public static final int emoji_1f484 = 0x7f020250;
	public static final int emoji_1f485 = 0x7f020251;
	public static final int emoji_1f486 = 0x7f020252;
	public static final int emoji_1f487 = 0x7f020253;
	public static final int emoji_1f488 = 0x7f020254;
	public static final int emoji_1f489 = 0x7f020255;
	public static final int emoji_1f48a = 0x7f020256;
	public static final int emoji_1f48b = 0x7f020257;
	public static final int emoji_1f48c = 0x7f020258;
	public static final int emoji_1f48d = 0x7f020259;
	public static final int emoji_1f48e = 0x7f02025a;
	public static final int emoji_1f48f = 0x7f02025b;
	public static final int emoji_1f490 = 0x7f02025c;
	public static final int emoji_1f491 = 0x7f02025d;
	public static final int emoji_1f492 = 0x7f02025e;
	public static final int emoji_1f493 = 0x7f02025f;
	public static final int emoji_1f494 = 0x7f020260;
	public static final int emoji_1f495 = 0x7f020261;
	public static final int emoji_1f496 = 0x7f020262;
	public static final int emoji_1f497 = 0x7f020263;
	public static final int emoji_1f498 = 0x7f020264;
	public static final int emoji_1f499 = 0x7f020265;
	public static final int emoji_1f49a = 0x7f020266;
	public static final int emoji_1f49b = 0x7f020267;
	public static final int emoji_1f49c = 0x7f020268;
	public static final int emoji_1f49d = 0x7f020269;
	public static final int emoji_1f49e = 0x7f02026a;
	public static final int emoji_1f49f = 0x7f02026b;
	public static final int emoji_1f4a0 = 0x7f02026c;
	public static final int emoji_1f4a1 = 0x7f02026d;
	public static final int emoji_1f4a2 = 0x7f02026e;
	public static final int emoji_1f4a3 = 0x7f02026f;
	public static final int emoji_1f4a4 = 0x7f020270;
	public static final int emoji_1f4a5 = 0x7f020271;
	public static final int emoji_1f4a6 = 0x7f020272;
	public static final int emoji_1f4a7 = 0x7f020273;
	public static final int emoji_1f4a8 = 0x7f020274;
	public static final int emoji_1f4a9 = 0x7f020275;
	public static final int emoji_1f4aa = 0x7f020276;
	public static final int emoji_1f4ab = 0x7f020277;
	public static final int emoji_1f4ac = 0x7f020278;
	public static final int emoji_1f4ad = 0x7f020279;
	public static final int emoji_1f4ae = 0x7f02027a;
	public static final int emoji_1f4af = 0x7f02027b;
	public static final int emoji_1f4b0 = 0x7f02027c;
	public static final int emoji_1f4b1 = 0x7f02027d;
	public static final int emoji_1f4b2 = 0x7f02027e;
	public static final int emoji_1f4b3 = 0x7f02027f;
	public static final int emoji_1f4b4 = 0x7f020280;
	public static final int emoji_1f4b5 = 0x7f020281;
	public static final int emoji_1f4b6 = 0x7f020282;
	public static final int emoji_1f4b7 = 0x7f020283;
	public static final int emoji_1f4b8 = 0x7f020284;
	public static final int emoji_1f4b9 = 0x7f020285;
	public static final int emoji_1f4ba = 0x7f020286;
	public static final int emoji_1f4bb = 0x7f020287;
	public static final int emoji_1f4bc = 0x7f020288;
	public static final int emoji_1f4bd = 0x7f020289;
	public static final int emoji_1f4be = 0x7f02028a;
	public static final int emoji_1f4bf = 0x7f02028b;
	public static final int emoji_1f4c0 = 0x7f02028c;
	public static final int emoji_1f4c1 = 0x7f02028d;
	public static final int emoji_1f4c2 = 0x7f02028e;
	public static final int emoji_1f4c3 = 0x7f02028f;
	public static final int emoji_1f4c4 = 0x7f020290;
	public static final int emoji_1f4c5 = 0x7f020291;
	public static final int emoji_1f4c6 = 0x7f020292;
	public static final int emoji_1f4c7 = 0x7f020293;
	public static final int emoji_1f4c8 = 0x7f020294;
	public static final int emoji_1f4c9 = 0x7f020295;
	public static final int emoji_1f4ca = 0x7f020296;
	public static final int emoji_1f4cb = 0x7f020297;
	public static final int emoji_1f4cc = 0x7f020298;
	public static final int emoji_1f4cd = 0x7f020299;
	public static final int emoji_1f4ce = 0x7f02029a;
	public static final int emoji_1f4cf = 0x7f02029b;
	public static final int emoji_1f4d0 = 0x7f02029c;
	public static final int emoji_1f4d1 = 0x7f02029d;
	public static final int emoji_1f4d2 = 0x7f02029e;
	public static final int emoji_1f4d3 = 0x7f02029f;
	public static final int emoji_1f4d4 = 0x7f0202a0;
	public static final int emoji_1f4d5 = 0x7f0202a1;
	public static final int emoji_1f4d6 = 0x7f0202a2;
	public static final int emoji_1f4d7 = 0x7f0202a3;
	public static final int emoji_1f4d8 = 0x7f0202a4;
	public static final int emoji_1f4d9 = 0x7f0202a5;
	public static final int emoji_1f4da = 0x7f0202a6;
	public static final int emoji_1f4db = 0x7f0202a7;
	public static final int emoji_1f4dc = 0x7f0202a8;
	public static final int emoji_1f4dd = 0x7f0202a9;
	public static final int emoji_1f4de = 0x7f0202aa;
	public static final int emoji_1f4df = 0x7f0202ab;
	public static final int emoji_1f4e0 = 0x7f0202ac;
	public static final int emoji_1f4e1 = 0x7f0202ad;
	public static final int emoji_1f4e2 = 0x7f0202ae;
	public static final int emoji_1f4e3 = 0x7f0202af;
	public static final int emoji_1f4e4 = 0x7f0202b0;
	public static final int emoji_1f4e5 = 0x7f0202b1;
	public static final int emoji_1f4e6 = 0x7f0202b2;
	public static final int emoji_1f4e7 = 0x7f0202b3;
	public static final int emoji_1f4e8 = 0x7f0202b4;
	public static final int emoji_1f4e9 = 0x7f0202b5;
	public static final int emoji_1f4ea = 0x7f0202b6;
	public static final int emoji_1f4eb = 0x7f0202b7;
	public static final int emoji_1f4ec = 0x7f0202b8;
	public static final int emoji_1f4ed = 0x7f0202b9;
	public static final int emoji_1f4ee = 0x7f0202ba;
	public static final int emoji_1f4ef = 0x7f0202bb;
	public static final int emoji_1f4f0 = 0x7f0202bc;
	public static final int emoji_1f4f1 = 0x7f0202bd;
	public static final int emoji_1f4f2 = 0x7f0202be;
	public static final int emoji_1f4f3 = 0x7f0202bf;
	public static final int emoji_1f4f4 = 0x7f0202c0;
	public static final int emoji_1f4f5 = 0x7f0202c1;
	public static final int emoji_1f4f6 = 0x7f0202c2;
	public static final int emoji_1f4f7 = 0x7f0202c3;
	/**
	 * The name 1f4f8 does not appear; 1f4f7 is 0x7f0202c3 and 1f4f9 is 0x7f0202c4.
	 */
	public static final int emoji_1f4f9 = 0x7f0202c4;
	public static final int emoji_1f4fa = 0x7f0202c5;
	public static final int emoji_1f4fb = 0x7f0202c6;
	public static final int emoji_1f4fc = 0x7f0202c7;
	/**
	 * The suffix jumps from 1f4fc to 1f500, and the ID steps by one, from 0x7f0202c7 to
	 * 0x7f0202c8.
	 */
	public static final int emoji_1f500 = 0x7f0202c8;
	public static final int emoji_1f501 = 0x7f0202c9;
	public static final int emoji_1f502 = 0x7f0202ca;
	public static final int emoji_1f503 = 0x7f0202cb;
	public static final int emoji_1f504 = 0x7f0202cc;
	public static final int emoji_1f505 = 0x7f0202cd;
	public static final int emoji_1f506 = 0x7f0202ce;
	public static final int emoji_1f507 = 0x7f0202cf;
	public static final int emoji_1f508 = 0x7f0202d0;
	public static final int emoji_1f509 = 0x7f0202d1;
	public static final int emoji_1f50a = 0x7f0202d2;
	public static final int emoji_1f50b = 0x7f0202d3;
	public static final int emoji_1f50c = 0x7f0202d4;
	public static final int emoji_1f50d = 0x7f0202d5;
	public static final int emoji_1f50e = 0x7f0202d6;
	public static final int emoji_1f50f = 0x7f0202d7;
	public static final int emoji_1f510 = 0x7f0202d8;
	public static final int emoji_1f511 = 0x7f0202d9;
	public static final int emoji_1f512 = 0x7f0202da;
	public static final int emoji_1f513 = 0x7f0202db;
	public static final int emoji_1f514 = 0x7f0202dc;
	public static final int emoji_1f515 = 0x7f0202dd;
	public static final int emoji_1f516 = 0x7f0202de;
	public static final int emoji_1f517 = 0x7f0202df;
	public static final int emoji_1f518 = 0x7f0202e0;
	public static final int emoji_1f519 = 0x7f0202e1;
	public static final int emoji_1f51a = 0x7f0202e2;
	public static final int emoji_1f51b = 0x7f0202e3;
	public static final int emoji_1f51c = 0x7f0202e4;
	public static final int emoji_1f51d = 0x7f0202e5;
	public static final int emoji_1f51e = 0x7f0202e6;
	public static final int emoji_1f51f = 0x7f0202e7;
	public static final int emoji_1f520 = 0x7f0202e8;
	public static final int emoji_1f521 = 0x7f0202e9;
	public static final int emoji_1f522 = 0x7f0202ea;
	public static final int emoji_1f523 = 0x7f0202eb;
	public static final int emoji_1f524 = 0x7f0202ec;
	public static final int emoji_1f525 = 0x7f0202ed;
	public static final int emoji_1f526 = 0x7f0202ee;
	/**
	 * This is the last field, with entry 0x02ef (751). The first field's entry is 0x016e (366), so
	 * the span is 0x02ef - 0x016e + 1 = 386 IDs. That equals the number of fields, so the run from
	 * 0x7f02016e to 0x7f0202ef has no unused value in it. Adding or removing a drawable whose name
	 * sorts inside this run shifts every later ID by one.
	 */
	public static final int emoji_1f527 = 0x7f0202ef;
}
