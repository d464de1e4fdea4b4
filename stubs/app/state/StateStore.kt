// Stand-in for the in-app messaging SDK's state store (not served) that its Koin module resolves.
package app.state

interface StateStore
