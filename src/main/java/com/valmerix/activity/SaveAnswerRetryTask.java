/*
 * Posted to the UI thread by SaveAnswerResolver; it bumps the shared retry count and resends the
 * stored answer through TestActivity.saveAnswer.
 */
package com.valmerix.activity;

public final class SaveAnswerRetryTask implements Runnable {
    public final SaveAnswerResolver resolver;

    public SaveAnswerRetryTask(SaveAnswerResolver resolver) { this.resolver = resolver; }

    @Override
    public final void run() {
        // Incremented before resending, so the next failure sees the new count.
        resolver.activity.saveRetryCount++;
        resolver.activity.saveAnswer(resolver.question, resolver.answerData);
    }
}
