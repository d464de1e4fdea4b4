// Stand-in for the in-app messaging SDK's core types (not served) that its Koin module resolves.
package app.core

interface CoreController

interface SdkClient
