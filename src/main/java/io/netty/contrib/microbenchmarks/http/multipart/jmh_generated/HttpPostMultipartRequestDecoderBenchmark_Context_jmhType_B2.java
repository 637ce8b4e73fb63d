/*
 * Holds six volatile int flags, a setup and a teardown flag at each of trial, iteration and
 * invocation level, plus three volatile ready flags. Each int flag has a static
 * AtomicIntegerFieldUpdater that can change that field atomically in any instance. The class adds
 * only fields to the type it extends and declares no methods. Any read or change of these values
 * therefore happens in other code, through the public fields and updaters.
 */
package io.netty.contrib.microbenchmarks.http.multipart.jmh_generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2 extends HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B1 {
    //Generated state variables
    public volatile int setupTrialMutex;
    /**
     * Each updater is bound to its field by the literal name string. Renaming a field, or changing
     * its type or modifiers, makes newUpdater throw while the class initializes, before any
     * instance exists.
     */
    public volatile int tearTrialMutex;
    // io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.setupTrialMutexUpdater
    public static final AtomicIntegerFieldUpdater<io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2> setupTrialMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.class, "setupTrialMutex");
    // io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.tearTrialMutexUpdater
    public static final AtomicIntegerFieldUpdater<io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2> tearTrialMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.class, "tearTrialMutex");
    /**
     * Like the trial pair, these are plain volatile ints rather than AtomicInteger objects, so one
     * static updater serves every instance without an extra object per field.
     */
    public volatile int setupIterationMutex;
    public volatile int tearIterationMutex;
    // io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.setupIterationMutexUpdater
    public static final AtomicIntegerFieldUpdater<io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2> setupIterationMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.class, "setupIterationMutex");
    // io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.tearIterationMutexUpdater
    public static final AtomicIntegerFieldUpdater<io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2> tearIterationMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.class, "tearIterationMutex");
    /**
     * The updaters declared below must name these invocation-level fields exactly as they are
     * spelled here.
     */
    public volatile int setupInvocationMutex;
    public volatile int tearInvocationMutex;
    // io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.setupInvocationMutexUpdater
    public static final AtomicIntegerFieldUpdater<io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2> setupInvocationMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.class, "setupInvocationMutex");
    // io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.tearInvocationMutexUpdater
    public static final AtomicIntegerFieldUpdater<io.netty.contrib.microbenchmarks.http.multipart.jmh_generated.HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2> tearInvocationMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(HttpPostMultipartRequestDecoderBenchmark_Context_jmhType_B2.class, "tearInvocationMutex");

    // Transient state variables
    public volatile boolean readyTrial;
    /**
     * Unlike the int flags, the ready flags have no updaters, so they can only be read and
     * written, not compared and set atomically. Being volatile, a write by one thread is visible
     * to reads on other threads.
     */
    public volatile boolean readyIteration;
    public volatile boolean readyInvocation;
}
