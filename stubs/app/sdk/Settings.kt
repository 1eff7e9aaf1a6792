// Stand-in for a monitoring SDK's settings (the sample rate of its events), which app.subscriptions.SharedHelper gives.
package app.sdk

class Settings(val sampleRate: Float = 100f)
